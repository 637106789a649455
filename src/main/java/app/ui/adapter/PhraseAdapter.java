/*
 * Supplies phrase rows from a Realm query result, each showing the entry's source text and a heart
 * icon when the entry is marked favorite. Fragments that reload a list assign a new result to
 * phrases and call notifyDataSetChanged. The adapter then reads whatever result was assigned last.
 * A null result shows as an empty list.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.galsatec.snacks.phrasebook.somali.R;

import app.cache.CacheEntry;

import io.realm.RealmResults;

    public class PhraseAdapter extends BaseAdapter {
        static class PhraseViewHolder {
            public TextView text;
            public ImageButton loveButton;
        }
        public LayoutInflater inflater;
        public RealmResults<CacheEntry> phrases;
        public PhraseAdapter(RealmResults<CacheEntry> phrases, Context context) {
            this.phrases = phrases;
            inflater = LayoutInflater.from(context);
        }
        @Override
        public int getCount() {
            // When phrases is null (no known command), there are 0 rows, so the list asks for no
            // positions and neither getItem nor getView is reached.
            return phrases == null ?  0 : phrases.size();
        }
        @Override
        public Object getItem(int position) {
            return phrases.get(position);
        }
        @Override
        public long getItemId(int position) {
            return position;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            PhraseViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.phrase_item, null);
                holder = new PhraseViewHolder();
                holder.loveButton =  convertView.findViewById(R.id.TOGGLE_LOVE_BUTTON);
                holder.text = convertView.findViewById(R.id.SRC_TEXTVIEW);
                convertView.setTag(holder);
            }else {
                holder = (PhraseViewHolder) convertView.getTag();
            }
            CacheEntry phrase = phrases.get(position);
            holder.text.setText(phrase.getSource());
            // A focusable button inside a row takes the touch and keeps the list's item-click
            // listener from firing. Clearing focusability lets row clicks reach
            // PhraseClickListener.
            holder.loveButton.setFocusable(false);
            // Both branches set the image because a recycled row may still show the previous
            // entry's heart.
            if(phrase.isFavorite()) {
                holder.loveButton.setImageResource(R.drawable.heart);
                holder.loveButton.setColorFilter(Color.parseColor("#c0392b"));
            }else {
                holder.loveButton.setImageResource(android.R.color.transparent);
            }
            return convertView;
        }
    }
