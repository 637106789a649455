package com.galsatec.snacks.phrasebook.somali;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageButton;
import android.widget.TextView;

import b.a.a.m;

import app.ui.CloseClickListener;
import app.ui.CopyClickListener;
import app.ui.LoveClickListener;
import app.ui.ShareClickListener;
import app.ui.SpeakClickListener;
import app.cache.CacheEntry;
import app.cache.PageStore;

import c.d.b.a.a.c_2;

import com.google.android.gms.ads.AdView;

import e.a.b.g;
import e.a.b.r;
import e.a.b.t;
import e.a.d_2;
import e.a.h;
import e.a.o;
import e.a.s;
import e.a.z;

import io.realm.RealmQuery;
import io.realm.internal.CheckedRow;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.UncheckedRow;
import io.realm.internal.core.DescriptorOrdering;

import java.io.IOException;
import java.util.Collections;
import java.util.Date;

/**
 * Shows one phrase chosen by the "phrase_id" extra, with love, speak, copy and share buttons and
 * its sound, and records it as viewed.
 */
public class PhraseActivity extends m {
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
        // With no extra the id is 0, which is then looked up like any other id.
        long phraseID = getIntent().getLongExtra("phrase_id", 0);

        // look up the first phrase with the given id
        s realm = phraseRepository.realm;
        realm.b();
        RealmQuery query = new RealmQuery<>(realm, CacheEntry.class);
        query.a("id", Long.valueOf(phraseID));
        query.b.b();
        z result;
        // If g is set, no lookup runs and the result is null.
        if (!query.g) {
            long index;
            // With an ordering, the first row comes from the sorted results. Without one, the
            // table query finds the first match starting at row 0.
            if (!DescriptorOrdering.nativeIsEmpty(query.h.b)) {
                o results = query.a();
                UncheckedRow firstRow = results.d.b();
                r proxy = (r) (firstRow != null ? results.a.a(results.b, results.c, firstRow) : null);
                if (proxy != null) {
                    index = proxy.c().c.getIndex();
                } else {
                    index = -1L;
                }
            } else {
                TableQuery tableQuery = query.c;
                tableQuery.a();
                index = tableQuery.nativeFind(tableQuery.c, 0L);
            }
            // index is non-negative from here on, so the index != -1L tests below always take the
            // row branch.
            if (index >= 0L) {
                d_2 baseRealm = query.b;
                Class clazz = query.e_4;
                String className = query.f;
                boolean dynamic = className != null;
                Table table;
                // A class name selects the dynamic path, which builds an h. Otherwise the mediator
                // builds a typed object for clazz.
                if (dynamic) {
                    table = baseRealm.e().a(className);
                } else {
                    table = baseRealm.e().b(clazz);
                }
                if (dynamic) {
                    result = new h(baseRealm, index != -1L ? CheckedRow.b(table.d, table, index) : g.INSTANCE);
                } else {
                    e.a.b.s mediator = baseRealm.d.l;
                    t row = index != -1L ? UncheckedRow.a(table.d, table, index) : g.INSTANCE;
                    e.a.E schema = baseRealm.e();
                    // Column info must be set before it is used. Otherwise this throws instead of
                    // building an object.
                    if (!schema.b()) {
                        throw new IllegalStateException("Attempt to use column index before set.");
                    }
                    result = mediator.a(clazz, baseRealm, row, schema.f.a(clazz), false, Collections.emptyList());
                }
            } else {
                result = null;
            }
        } else {
            result = null;
        }
        // Everything below dereferences phrase, so the id passed in must match a stored phrase.
        phrase = (CacheEntry) result;

        // close button
        ImageButton button = findViewById(R.id.CLOSE_BUTTON);
        button.setOnClickListener(new CloseClickListener(this));

        // toggle-love button
        button = findViewById(R.id.TOGGLE_LOVE_BUTTON);
        button.setColorFilter(Color.parseColor("#c0392b"));
        // A filled heart means loved and an empty one means not. The color filter above tints
        // both.
        button.setImageResource(phrase.isFavorite() == true ? R.drawable.heart : R.drawable.heart_empty);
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
            AssetFileDescriptor descriptor = manager.openFd(getResources().getString(R.string.language_code) + "/" + phrase.getPath());
            player = new MediaPlayer();
            player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            descriptor.close();
            player.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            Log.d("phrasebook", e.getLocalizedMessage());
        }

        // ads
        adView = findViewById(R.id.adView);
        c_2 adRequest = new c_2(new c_2.a_2(), null);
        adView.a(adRequest);

        // save phrase to history
        phraseRepository.realm.a();
        phrase.setAccess(new Date());
        phraseRepository.realm.c();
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
            player.release();
        }
    }
}
