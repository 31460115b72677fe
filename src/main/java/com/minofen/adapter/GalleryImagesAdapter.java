package com.minofen.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.minofen.R;
import com.minofen.activity.SchoolSubGalleryListActivity;
import com.minofen.connection.AppController;
import com.minofen.objects.SchoolListOfGalleryObject;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Album grid: one row_gallery cell per album with its cover image and name. Tapping a cell opens
 * that album's images in SchoolSubGalleryListActivity.
 */
public class GalleryImagesAdapter extends RecyclerView.Adapter<GalleryImagesAdapter.ViewHolder> {

    private Activity activity;
    private List<SchoolListOfGalleryObject> arrGallery;
    private int cellSize;

    /**
     * The rows come from arrGallery only; the three string lists are accepted for the caller's
     * signature and not read. columnCount sets each cell's image to a square of 1/columnCount of
     * the screen width.
     */
    public GalleryImagesAdapter(Activity activity, ArrayList<String> images, ArrayList<String> textImgName,
                                ArrayList<String> txtalbumId, List<SchoolListOfGalleryObject> arrGallery, int columnCount) {
        this.activity = activity;
        this.arrGallery = arrGallery;
        this.cellSize = activity.getResources().getDisplayMetrics().widthPixels / Math.max(columnCount, 1);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView images;
        private TextView textImgName, txtalbumId;

        public ViewHolder(View itemView) {
            super(itemView);
            images = (ImageView) itemView.findViewById(R.id.ivItemGridImage);
            textImgName = (TextView) itemView.findViewById(R.id.txt_imgname);
            txtalbumId = (TextView) itemView.findViewById(R.id.txt_alubumid);
            textImgName.setTypeface(AppController.tazRegular);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View photoView = LayoutInflater.from(activity).inflate(R.layout.row_gallery, parent, false);
        ViewHolder holder = new ViewHolder(photoView);
        holder.images.getLayoutParams().height = cellSize;
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder myHolder, int position) {
        final SchoolListOfGalleryObject obj = arrGallery.get(position);
        myHolder.textImgName.setText(obj.getgName());
        myHolder.txtalbumId.setText(obj.getAlbumId());

        // A null or empty cover URL loads nothing: Picasso then shows the placeholder and drops
        // any load still pending for this recycled cell.
        String cover = obj.getgImage() != null && obj.getgImage().length() > 0 ? obj.getgImage() : null;
        Picasso.get().load(cover)
                .placeholder(R.drawable.ic_ediniv_login_logo)
                .into(myHolder.images);

        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, SchoolSubGalleryListActivity.class);
                intent.putExtra("albumId", obj.getAlbumId());
                intent.putExtra("albumName", obj.getgName());
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrGallery.size();
    }
}
