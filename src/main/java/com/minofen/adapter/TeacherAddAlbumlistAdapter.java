/*
 * Binds gallery album items into a RecyclerView, showing each album's name, its id and a cover
 * image loaded by Picasso. The constructor records the display width once. Each bind takes the
 * target width from the image view, or from that screen width when the view has not been laid out
 * yet. A Picasso Transformation then scales the downloaded bitmap to that width, keeping its
 * aspect ratio. Its key includes the width, so cached results for different widths are kept apart.
 */
package com.minofen.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.minofen.R;
import com.minofen.common.Utils;
import com.minofen.connection.AppController;
import com.minofen.objects.SchoolListOfGalleryObject;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.util.List;

public class TeacherAddAlbumlistAdapter extends RecyclerView.Adapter<TeacherAddAlbumlistAdapter.ViewHolder> {

    private int screenWidth;
    private Activity activity;

    List<SchoolListOfGalleryObject> arrDir;
    private ImageLoader imageLoader;

    public TeacherAddAlbumlistAdapter(Activity activity, List<SchoolListOfGalleryObject> arrDir) {
        this.activity = activity;
        this.arrDir = arrDir;
        WindowManager windowManager = (WindowManager) activity.getSystemService(
                Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // The width is read only here, so it keeps the pixel width the default display had when
        // the adapter was built.
        screenWidth = size.x;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView images;

        private TextView textImgName,txtalbumId;

        public ViewHolder(View itemView) {
            super(itemView);

            images = (ImageView) itemView.findViewById(R.id.ivItemGridImage);
            textImgName = (TextView) itemView.findViewById(R.id.txt_imgname);
            txtalbumId = (TextView) itemView.findViewById(R.id.txt_alubumid);
            // Only the name view gets the shared font, and it is set once per holder, so recycled
            // holders keep it.
            textImgName.setTypeface(AppController.tazRegular);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Initialise our view
        View photoView = LayoutInflater.from(activity).inflate(R.layout.row_gallery,
                parent, false);

        ViewHolder viewHolder = new ViewHolder(photoView);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder myHolder, int position) {

        SchoolListOfGalleryObject obj = arrDir.get(position);

        myHolder.textImgName.setText(obj.getgName());
        myHolder.txtalbumId.setText(obj.getAlbumId());

        // The width is captured as final because the anonymous Transformation reads it later, when
        // Picasso delivers the bitmap.
        final int viewWidth = myHolder.images.getWidth() > 0 ? myHolder.images.getWidth() : screenWidth;
        Transformation transformation = new Transformation() {

            @Override
            public Bitmap transform(Bitmap source) {
                int targetWidth = viewWidth;
                Utils.Log("Width...................." + targetWidth);
                // getWidth() is 0 until the view has been laid out, so the screen width is used
                // before layout.
                if (targetWidth < 0) {
                    throw new IllegalArgumentException("Width must be positive number or 0.");
                } else if (targetWidth == 0) {
                    throw new IllegalArgumentException("At least one dimension has to be positive number.");
                }

                // Height follows the source's height-to-width ratio: an 800 by 600 source with a
                // target width of 1080 gives a ratio of 0.75 and a height of 810, with the int
                // cast truncating any fraction.
                double aspectRatio = (double) source.getHeight() / (double) source.getWidth();
                int targetHeight = (int) (targetWidth * aspectRatio);
                Bitmap result = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, false);
                // Recycling the source frees its memory once a separate scaled bitmap exists; it
                // must be skipped when the same object comes back, since that bitmap is the result
                // Picasso will show.
                if (result != source) {
                    // Same bitmap is returned if sizes are the same
                    source.recycle();
                }

                return result;
            }

            @Override
            public String key() {
                // This cache key includes the target width.
                return "transformation desiredWidth" + viewWidth;
            }
        };

        // A null or empty image URL starts no load, and the image view shows the placeholder.
        if (obj.getgImage() != null && obj.getgImage().length() > 0) {


            Picasso.get().load(obj.getgImage())
                    .transform(transformation)
                    .placeholder(R.drawable.ic_ediniv_login_logo)
                    .into(myHolder.images);

        } else {
            // Cancelling first stops a load started for an earlier item on this recycled holder
            // from replacing the placeholder when it finishes.
            Picasso.get().cancelRequest(myHolder.images);
            myHolder.images.setImageResource(R.drawable.ic_ediniv_login_logo);
        }
    }

    @Override
    public int getItemCount() {
        return arrDir.size();
    }
}
