/*
 * Shows one homework image full screen in a zoomable view, loading it from the URL in the
 * "picture" extra. onCreate sets up a toolbar with an up arrow, starts a loading animation over
 * the image, and hands the URL to Glide with a listener that stops and hides the animation when
 * the request completes. Up-navigation finishes the activity.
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

public class ViewHomeworkImageAttchmentActivity extends AppCompatActivity {

    Activity act;
    TouchImageView viewImagehomework;
    BookLoading bookLoading;
    TextView txtactionTitale;
    Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homework_image_view);
        act = ViewHomeworkImageAttchmentActivity.this;

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        txtactionTitale = (TextView) findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);

        bookLoading = (BookLoading) findViewById(R.id.bookloading);
        viewImagehomework = (TouchImageView) findViewById(R.id.img_homework);


        // bringToFront draws the animation above the image view until the load ends.
        bookLoading.bringToFront();
        bookLoading.start();
        Bundle bundle = getIntent().getExtras();
        // The image URL comes from the "picture" extra, so the launching screen must use that key.
        final String imgurl = bundle.getString("picture");
        Glide.with(act).load(imgurl)
                .thumbnail(0.5f)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Because the animation was started in onCreate, a failed load normally
                        // finds it running and stops and hides it here. Returning false leaves
                        // Glide's default failure handling on the target.
                        if (bookLoading.isStart()) {
                            bookLoading.stop();
                            bookLoading.setVisibility(View.GONE);
                        } else {
                            bookLoading.start();
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // A successful load ends the animation the same way, and returning false
                        // lets Glide put the drawable into the view.
                        if (bookLoading.isStart()) {
                            bookLoading.stop();
                            bookLoading.setVisibility(View.GONE);
                        } else {
                            bookLoading.start();
                        }

                        return false;
                    }
                }).into(viewImagehomework);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The up arrow enabled in onCreate sends this id; returning true marks the selection
            // as handled.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
