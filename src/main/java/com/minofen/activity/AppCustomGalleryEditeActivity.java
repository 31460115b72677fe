/*
 * Shows a single image in a zoomable TouchImageView, loading it with Picasso from the path passed
 * in the "ImagePath" extra. The Up button closes the screen and returns to whichever activity
 * launched it.
 */
package com.minofen.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Toast;

import com.minofen.R;
import com.minofen.views.TouchImageView;
import com.squareup.picasso.Picasso;

public class AppCustomGalleryEditeActivity extends AppCompatActivity {

    Activity act;
    Intent intent;
    Toolbar mToolbar;
    String ImagePath;
    TouchImageView viewGalleryimg;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_custom_gallery_edite);
        act = this;
        mToolbar = (Toolbar)findViewById(R.id.toolbar);
        if(mToolbar!=null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        intent = getIntent();
        // This reads from getExtras directly, so the launching intent is expected to carry extras.
        ImagePath = intent.getExtras().getString("ImagePath");
        // The toast prints the received path, and it shows even when the path is null, as
        // "Pathnull".
        Toast.makeText(getApplicationContext(), "Path"+ImagePath, Toast.LENGTH_SHORT).show();

        viewGalleryimg = (TouchImageView)findViewById(R.id.img_add_gallery_view);

        // A null or empty path skips loading, so the view keeps whatever its layout gives it.
        if (ImagePath != null && ImagePath.length() > 0)
        {
            // The same drawable serves as the placeholder while loading and as the error image if
            // loading fails.
            Picasso.get().load(ImagePath).error(R.drawable.ic_error_image).placeholder(R.drawable.ic_error_image).into(viewGalleryimg);
        }



    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
