/*
 * Supplies category rows to a list view, each showing a CategoryItem's title and a tinted image.
 * getView reuses recycled rows through a view holder stored as the row's tag. It then finds the
 * item's image by drawable name, decodes it and repaints its visible pixels with a vertical
 * gradient before showing it. Positions index the list passed in, so that list must be in display
 * order.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsatec.snacks.phrasebook.somali.R;

import java.util.List;

    public class CategoryAdapter extends BaseAdapter {
        /**
         * Keeps the two child views of an inflated row so a recycled row needs no findViewById
         * lookups.
         */
        static class CategoryViewHolder {
            public ImageView image;
            public TextView title;
        }
        public LayoutInflater inflater;
        public Context context;
        public List<CategoryItem> items;
        public CategoryAdapter(List<CategoryItem> items,Context context) {
            this.items = items;
            this.context = context;
            inflater = LayoutInflater.from(context);
        }
        @Override
        public int getCount() {
            return items.size();
        }
        @Override
        public Object getItem(int position) {
            return items.get(position);
        }
        @Override
        public long getItemId(int position) {
            // The row's position is its id, so the row at position 3 has id 3.
            return position;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CategoryViewHolder holder;
            // A null convertView means there is no row to recycle. The holder is set as the tag so
            // the else branch can get it back from a recycled row.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.cat_item, null);
                holder = new CategoryViewHolder();
                holder.image = convertView.findViewById(R.id.IMAGE);
                holder.title = convertView.findViewById(R.id.TITLE);
                convertView.setTag(holder);
            }else {
                holder = (CategoryViewHolder) convertView.getTag();
            }
            CategoryItem category = this.items.get(position);
            holder.title.setText(category.title);
            Resources res = context.getResources();
            String srcName = category.imageName;
            // The image is looked up by name among the drawables of this app's package, so
            // imageName must be a drawable resource name without a file extension.
            Bitmap image = BitmapFactory.decodeResource(res, context.getResources().getIdentifier(srcName ,"drawable", context.getPackageName()));
            int w = image.getWidth(), h = image.getHeight();
            // The copy uses ARGB_8888 so it keeps an alpha channel for the mask painted below.
            Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            canvas.drawBitmap(image, 0, 0, null);
            Paint paint = new Paint();
            // add a linear gradient
            LinearGradient shader;


                // The gradient runs from y=0 to y=h, so the top row of pixels gets the first color
                // and the bottom row the second. CLAMP repeats the end colors outside that span.
                shader = new LinearGradient(0, 0, 0, h, 0xFF2ECC71, 0xFF16A085, Shader.TileMode.CLAMP);

            // With SRC_IN set next, drawing the full rectangle keeps the gradient only where the
            // copied image has alpha. The icon's shape takes the gradient and its transparent area
            // stays clear.
            paint.setShader(shader);
            // set Porter-duff mode
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            // draw a rectangle using the paint with our linear gradient
            canvas.drawRect(0, 0, w, h, paint);
            // Passing the resources lets the drawable take the display's density.
            BitmapDrawable backImg = new BitmapDrawable(context.getResources(), result);
            holder.image.setImageDrawable(backImg);
            return convertView;
        }
    }
