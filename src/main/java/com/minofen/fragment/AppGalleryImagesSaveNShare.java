/*
 * Reads its arguments in onCreateView and feeds the image list to a ViewPager, whose page changes
 * update the count label. Both buttons act on the page the pager shows at the moment of the tap.
 * Save runs the permission check, then a Glide download to a File, then a byte copy into public
 * storage. Share only hands the URL to another app. The album name serves both as the title and as
 * the folder name. The fragment needs its arguments bundle set before it is shown, since
 * onCreateView reads it without a check.
 */
package com.minofen.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.minofen.R;
import com.minofen.common.Utils;
import com.minofen.connection.AppController;
import com.minofen.objects.SchoolListOfGallerySubObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Full-screen slideshow of one album's images, opened at the tapped one. Arguments: "images" (the
 * album's ArrayList of SchoolListOfGallerySubObject), "position" (index of the first image shown)
 * and "Albumname" (shown as the title and used as the folder name when saving). Save copies the
 * current image into Pictures/<Albumname>; share sends its URL through a chooser.
 */
public class AppGalleryImagesSaveNShare extends DialogFragment implements View.OnClickListener {

    /**
     * Request code passed with the storage permission request; the answer comes back to this
     * fragment under the same code.
     */
    private static final int REQUEST_WRITE_STORAGE = 1;

    private ArrayList<SchoolListOfGallerySubObject> images;
    private String albumName;
    private ViewPager viewPager;
    private TextView lblCount, txtAlbumName, txtSave, txtShare;

    public static AppGalleryImagesSaveNShare newInstance() {
        return new AppGalleryImagesSaveNShare();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A normal dialog style combined with a full-screen, title-less theme makes the dialog
        // cover the whole screen.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_slider, container, false);
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        lblCount = (TextView) view.findViewById(R.id.lbl_count);
        txtAlbumName = (TextView) view.findViewById(R.id.txt_album_name);
        txtSave = (TextView) view.findViewById(R.id.txt_save_image);
        txtShare = (TextView) view.findViewById(R.id.txt_share_image);
        lblCount.setTypeface(AppController.tazRegular);
        txtAlbumName.setTypeface(AppController.tazRegular);
        txtSave.setOnClickListener(this);
        txtShare.setOnClickListener(this);

        // The cast is unchecked, so the caller must have put an ArrayList of
        // SchoolListOfGallerySubObject under this key.
        images = (ArrayList<SchoolListOfGallerySubObject>) getArguments().getSerializable("images");
        albumName = getArguments().getString("Albumname");
        // A missing position defaults to 0, the first image.
        int position = getArguments().getInt("position");
        txtAlbumName.setText(albumName);

        viewPager.setAdapter(new SlidePagerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showCount(position);
            }
        });
        // Jumps without the slide animation so the tapped image appears at once.
        viewPager.setCurrentItem(position, false);
        // Set directly because the listener is not told when the requested page is already
        // current, as page 0 is. For other pages the listener sets the same text again.
        showCount(position);
        return view;
    }

    private void showCount(int position) {
        // Shown one-based: index 4 of 12 images reads "5 of 12".
        lblCount.setText((position + 1) + " of " + images.size());
    }

    @Override
    public void onClick(View v) {
        // The URL is read at tap time from whichever page the pager shows.
        String url = images.get(viewPager.getCurrentItem()).getgImage();
        if (v == txtSave) {
            saveImage(url);
        } else if (v == txtShare) {
            // Shares the link as plain text, with the album name as the subject; no image file is
            // attached.
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_SUBJECT, albumName);
            share.putExtra(Intent.EXTRA_TEXT, url);
            startActivity(Intent.createChooser(share, getResources().getString(R.string.str_share_image)));
        }
    }

    /**
     * Below Android 10 the storage permission is asked for first; the user then taps save again.
     * Glide downloads the image (or takes it from its cache) and the bytes are copied unchanged.
     */
    private void saveImage(final String url) {
        // From Android 10 on, this check is skipped and no permission is asked for.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_STORAGE);
            // Nothing is saved on this tap, whatever the user answers.
            return;
        }
        // Glide hands over a local file holding the image's bytes, so the saved copy keeps the
        // server's format.
        Glide.with(this).asFile().load(url).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), albumName);
                // A URL whose path ends in photos/12.jpg saves as Pictures/<Albumname>/12.jpg. A
                // URL with no path segment falls back to a time-stamped .jpg name. An existing
                // file of the same name is overwritten.
                String name = Uri.parse(url).getLastPathSegment();
                File out = new File(dir, name != null ? name : "image_" + System.currentTimeMillis() + ".jpg");
                try {
                    // If the folder cannot be made, opening the output file throws, and the catch
                    // below reports the failure.
                    dir.mkdirs();
                    copy(resource, out);
                    // Scanning adds the new file to the media store so gallery apps list it.
                    MediaScannerConnection.scanFile(getActivity(), new String[]{out.getPath()}, null, null);
                    Toast.makeText(getActivity(), getResources().getString(R.string.str_image_saved), Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    Utils.Log("Save image failed: " + e);
                    Toast.makeText(getActivity(), getResources().getString(R.string.str_image_not_saved), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // A failed download gets the same message as a failed copy.
                Toast.makeText(getActivity(), getResources().getString(R.string.str_image_not_saved), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    private static void copy(File from, File to) throws IOException {
        InputStream in = new FileInputStream(from);
        try {
            // The nested finally blocks close the output first and the input second, each one even
            // when reading or writing throws.
            OutputStream out = new FileOutputStream(to);
            try {
                byte[] buffer = new byte[8192];
                int n;
                // read returns -1 at end of file, which ends the loop.
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    /** One page per image, each a full-screen ImageView filled by Glide. */
    private class SlidePagerAdapter extends PagerAdapter {

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // attachToRoot is false because the pager expects instantiateItem to add the page
            // itself.
            View page = LayoutInflater.from(container.getContext())
                    .inflate(R.layout.image_fullscreen_preview, container, false);
            ImageView imageView = (ImageView) page.findViewById(R.id.image_preview);
            Glide.with(AppGalleryImagesSaveNShare.this).load(images.get(position).getgImage()).into(imageView);
            // The page view itself is returned as the key, which isViewFromObject then compares by
            // identity.
            container.addView(page);
            return page;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes a page the pager has let go of. instantiateItem builds it again if the user
            // returns to it.
            container.removeView((View) object);
        }
    }
}
