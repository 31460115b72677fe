/*
 * Shows a single image in a zoomable view. Glide loads the location given in the "picture" extra
 * into the TouchImageView, starting with a thumbnail at half size, while the loading animation
 * plays on top of it. Either Glide callback, success or failure, turns the animation off. The
 * toolbar's up arrow closes the screen.
 */
package com.minofen.activity;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.minofen.R;
import com.minofen.connection.AppController;
import com.minofen.views.BookLoading;
import com.minofen.views.TouchImageView;

public class ViewResourceImageAttchmentActivity extends AppCompatActivity {
    Toolbar mToolbar;
    Activity act;
    TouchImageView viewImageResource;
    BookLoading bookLoading;
    TextView txtactionTitale;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_resource_image_attchment);
        act = this;
 mToolbar = findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
txtactionTitale = findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);
        bookLoading = findViewById(R.id.bookloading);
        viewImageResource = findViewById(R.id.img_resource);
        // Brings the loading animation above the image so it stays visible while the image view is
        // empty.
        bookLoading.bringToFront();
        bookLoading.start();
        // The extras must be present, or getString would be called on null.
        Bundle bundle = getIntent().getExtras();
        Glide.with(act)
                .load(bundle.getString("picture"))
                .thumbnail(0.5f)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed( GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // The animation is started in onCreate, so the first callback, success or
                        // failure, stops and hides it. A later callback finds it stopped and
                        // starts it again, but it stays hidden because nothing makes it visible.
                        if (bookLoading.isStart()) {
                            bookLoading.stop();
                            bookLoading.setVisibility(View.GONE);
                        } else {
                            bookLoading.start();
                        }
                        // Returning false lets Glide carry on with its default handling, showing
                        // the loaded drawable or its failure result.
                        return false;
                    }
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (bookLoading.isStart()) {
                            bookLoading.stop();
                            bookLoading.setVisibility(View.GONE);
                        } else {
                            bookLoading.start();
                        }
                        return false;
                    }
                })
                .into(viewImageResource);
    }
    /**
     * The up arrow simply finishes the activity.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
