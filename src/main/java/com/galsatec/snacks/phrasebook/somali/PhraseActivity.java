/*
 * Shows one phrase. onCreate reads phrase_id from the intent and looks up the first matching
 * CacheEntry with an inline Realm query. It fills the text views, wires the action buttons, and
 * prepares a MediaPlayer on the phrase's sound asset. It then loads a banner ad and records the
 * access time in a Realm write transaction. The phrase and player fields live on the activity, and
 * the click listeners receive the activity itself. onPause pauses playback and onDestroy releases
 * the player.
 */
package com.galsatec.snacks.phrasebook.somali;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.CloseClickListener;
import app.ui.CopyClickListener;
import app.ui.LoveClickListener;
import app.ui.ShareClickListener;
import app.ui.SpeakClickListener;
import app.cache.CacheEntry;
import app.cache.PageStore;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import io.realm.BaseRealm;
import io.realm.DynamicRealmObject;
import io.realm.OrderedRealmCollectionImpl;
import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmQuery;
import io.realm.RealmSchema;
import io.realm.internal.CheckedRow;
import io.realm.internal.InvalidRow;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.UncheckedRow;
import io.realm.internal.core.DescriptorOrdering;

import java.io.IOException;
import java.util.Collections;
import java.util.Date;

public class PhraseActivity extends AppCompatActivity {
    public PageStore phraseRepository;
    public CacheEntry phrase;
    public MediaPlayer player;

    public AdView adView;

    //-------------------------------------------------------------------------------------------------------
    // Activity Lifecycle
    //-------------------------------------------------------------------------------------------------------
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phrase);

        phraseRepository = new PageStore(this);
        // A missing extra yields id 0.
        long phraseID = getIntent().getLongExtra("phrase_id", 0);

        // look up the first phrase with the given id
        Realm realm = phraseRepository.realm;
        // The Realm is checked before a query is built on it, and again just below through the
        // query.
        realm.checkIfValid();
        RealmQuery<CacheEntry> query = new RealmQuery<>(realm, CacheEntry.class);
        query.equalTo("id", phraseID);
        query.realm.checkIfValid();
        RealmModel result;
        // For a query of values, no lookup runs and the result is null.
        if (!query.forValues) {
            long index;
            // When sort or distinct descriptors are present, findAll applies them and the first
            // ordered row is taken. Otherwise the native table is searched from row 0 for the
            // first match.
            if (!DescriptorOrdering.nativeIsEmpty(query.queryDescriptors.nativePtr)) {
                OrderedRealmCollectionImpl results = query.findAll();
                UncheckedRow firstRow = results.osResults.firstUncheckedRow();
                RealmObjectProxy proxy = (RealmObjectProxy) (firstRow != null ? results.realm.get(results.classSpec, results.className, firstRow) : null);
                if (proxy != null) {
                    // The row index comes from the proxy that is bound to the first result row.
                    index = proxy.realmGet$proxyState().row.getIndex();
                } else {
                    index = -1L;
                }
            } else {
                TableQuery tableQuery = query.query;
                tableQuery.validateQuery();
                // nativeFind returns the first matching row index from the start position 0, or a
                // negative value when nothing matches.
                index = tableQuery.nativeFind(tableQuery.nativePtr, 0L);
            }
            // A negative index means no phrase has this id, so the result stays null.
            if (index >= 0L) {
                BaseRealm baseRealm = query.realm;
                Class clazz = query.clazz;
                String className = query.className;
                boolean dynamic = className != null;
                Table table;
                // A class name selects the dynamic path, which builds a dynamic object. Otherwise the mediator
                // builds a typed object for clazz.
                if (dynamic) {
                    table = baseRealm.getSchema().getTable(className);
                } else {
                    table = baseRealm.getSchema().getTable(clazz);
                }
                if (dynamic) {
                    result = new DynamicRealmObject(baseRealm, index != -1L ? CheckedRow.get(table.context, table, index) : InvalidRow.INSTANCE);
                } else {
                    RealmProxyMediator mediator = baseRealm.configuration.schemaMediator;
                    Row row = index != -1L ? UncheckedRow.getByRowIndex(table.context, table, index) : InvalidRow.INSTANCE;
                    RealmSchema schema = baseRealm.getSchema();
                    // Column info must be loaded before a typed object can map its fields to
                    // columns.
                    if (!schema.haveColumnInfo()) {
                        throw new IllegalStateException("Attempt to use column index before set.");
                    }
                    // The mediator creates the generated proxy for clazz, bound to this row, so
                    // its getters and setters read and write Realm directly.
                    result = mediator.newInstance(clazz, baseRealm, row, schema.columnIndices.getColumnInfo(clazz), false, Collections.emptyList());
                }
            } else {
                result = null;
            }
        } else {
            result = null;
        }
        // From here on, phrase is a live Realm object, and setAccess below changes the stored row.
        phrase = (CacheEntry) result;

        // close button
        ImageButton button = findViewById(R.id.CLOSE_BUTTON);
        button.setOnClickListener(new CloseClickListener(this));

        // toggle-love button
        button = findViewById(R.id.TOGGLE_LOVE_BUTTON);
        button.setColorFilter(Color.parseColor("#c0392b"));
        // The heart icon shows the phrase's current favorite flag. LoveClickListener gets this
        // same button so that it can swap the icon.
        button.setImageResource(phrase.isFavorite() ? R.drawable.heart : R.drawable.heart_empty);
        button.setOnClickListener(new LoveClickListener(this, button));

        //source, target and transcribe TextView
        ((TextView)findViewById(R.id.SRC_TEXTVIEW)).setText(phrase.getSource());
        ((TextView)findViewById(R.id.TAR_TEXTVIEW)).setText(phrase.getTarget());
        ((TextView)findViewById(R.id.TRANSCRIBE_TEXTVIEW)).setText(phrase.getDescription());

        //speak, copy and share buttons
        button = findViewById(R.id.SPEAK_BUTTON);
        button.setOnClickListener(new SpeakClickListener(this));
        button = findViewById(R.id.COPY_BUTTON);
        button.setOnClickListener(new CopyClickListener(this));
        button = findViewById(R.id.SHARE_BUTTON);
        button.setOnClickListener(new ShareClickListener(this));

        // init media player
        try {
            AssetManager manager = getAssets();
            // The asset path is the language code, a slash, and the phrase path. For example, code
            // xx and path p.mp3 give xx/p.mp3. openFd works only for assets stored uncompressed.
            AssetFileDescriptor descriptor = manager.openFd(getResources().getString(R.string.language_code) + "/" + phrase.getPath());
            player = new MediaPlayer();
            // The asset is a slice of a larger file, so the start offset and length limit playback
            // to that slice.
            player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            // MediaPlayer keeps its own reference to the descriptor, so the descriptor can be
            // closed right after setDataSource returns.
            descriptor.close();
            // prepare runs synchronously, so playback can start as soon as onCreate finishes.
            player.prepare();
        } catch (IOException e) {
            // After an IOException, player stays null if openFd failed. If a later step failed,
            // player exists but is unprepared.
            e.printStackTrace();
            Log.d("phrasebook", e.getLocalizedMessage());
        }

        // ads
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest(new AdRequest.Builder(), null);
        adView.loadAd(adRequest);

        // save phrase to history
        phraseRepository.realm.beginTransaction();
        phrase.setAccess(new Date());
        phraseRepository.realm.commitTransaction();
    }

    @Override
    public void onPause() {
        super.onPause();

        // player is null when the sound asset failed to open. Pausing keeps it ready to play again
        // when the screen comes back, and pause is only allowed while it plays.
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (player != null) {
            // release frees the player's native resources. It is called once here because the
            // activity is going away.
            player.release();
        }
    }
}
