/*
 * Loads gallery images into RecyclerView rows with Glide and shows a BookLoading indicator over
 * each thumbnail until its load ends. Each bind makes the indicator visible and running, and the
 * Glide listener stops and hides it on success or failure. RecyclerTouchListener is a separate
 * item-touch helper. Its GestureDetector recognises single taps and long presses, and the row
 * under the touch point is reported with its position to a ClickListener.
 */
package com.minofen.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.minofen.R;
import com.minofen.objects.SchoolListOfGallerySubObject;
import com.minofen.views.BookLoading;

import java.util.List;

public class SchoolListSubGalleryAdapter extends RecyclerView.Adapter<SchoolListSubGalleryAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Kept by reference; getItemCount and onBindViewHolder read it directly, so the adapter must
     * be notified whenever the list changes size.
     */
    private List<SchoolListOfGallerySubObject> images;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public BookLoading bookLoading;

            public MyViewHolder(View view) {
            super(view);
            thumbnail = (ImageView) view.findViewById(R.id.image_gallerysub);
            bookLoading = (BookLoading)view.findViewById(R.id.bookloading);
            // The animation starts when the holder is created. Each bind shows the indicator
            // again and starts it if it was stopped.
            bookLoading.start();
        }
    }

    public SchoolListSubGalleryAdapter(Context mContext, List<SchoolListOfGallerySubObject> images) {
        this.mContext = mContext;
        this.images = images;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_subgallery_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final SchoolListOfGallerySubObject gallerysubObject = images.get(position);
        // Rows are recycled, so a holder may arrive with the indicator hidden and stopped by an
        // earlier load; this resets it for the new image.
        holder.bookLoading.setVisibility(View.VISIBLE);
        if (!holder.bookLoading.isStart()) {
            holder.bookLoading.start();
        }
        // thumbnail(0.5f) asks Glide to also load the same image at half the target size and show
        // it while the full-size request is still running.
        Glide.with(mContext).load(gallerysubObject.getgImage()).thumbnail(0.5f).listener(new RequestListener<Drawable>() {
           @Override
           public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
               // The same handling runs for failure and success: a running indicator is stopped and
               // hidden, and a stopped one is hidden.
               if (holder.bookLoading.isStart()) {
                   holder.bookLoading.stop();
                   holder.bookLoading.setVisibility(View.GONE);
               } else {
                   holder.bookLoading.setVisibility(View.GONE);
               }

               // Returning false leaves the event unhandled, so Glide still applies its normal
               // failure handling to the target.
               return false;
           }

           @Override
           public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
               if (holder.bookLoading.isStart()) {
                   holder.bookLoading.stop();
                   holder.bookLoading.setVisibility(View.GONE);
              } else {
                   holder.bookLoading.setVisibility(View.GONE);
               }
               // Returning false lets Glide set the loaded drawable into the thumbnail itself.
               return false;
           }
       }).into(holder.thumbnail);

    }

    @Override
    public int getItemCount() {
        return images.size();
    }
    /**
     * Registered on a RecyclerView as an item-touch listener. It never consumes events, so
     * scrolling and the rows' own touch handling keep working.
     */
    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener{

        private GestureDetector gestureDetector;
        private ClickListener clickListener;

        public RecyclerTouchListener(final Context context, final RecyclerView recyclerView, final ClickListener clickListener){
            this.clickListener=clickListener;
            gestureDetector=new GestureDetector(context,new GestureDetector.SimpleOnGestureListener(){
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Returning true here makes gestureDetector.onTouchEvent return true for the
                    // up event of a tap, which is the signal onInterceptTouchEvent uses to fire
                    // onClick.
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    // The detector raises a long press on its own timer, so the child is looked up
                    // here from the press coordinates rather than in onInterceptTouchEvent.
                    View child=recyclerView.findChildViewUnder(e.getX(),e.getY());
                    if(child!=null  && clickListener!=null){
                        clickListener.onLongClick(child,recyclerView.getChildPosition(child));
                    }
                }
            });
        }
        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            // Because && short-circuits, the detector only sees an event when a child lies under
            // it and a listener is set; a gesture starting in empty space is never detected.
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildPosition(child));
            }
            // Returning false keeps the RecyclerView from routing the gesture to this listener, so
            // onTouchEvent below is not called for it.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }
    }
    /**
     * In both callbacks, view is the touched row's item view and position is the position the
     * RecyclerView gives for that child.
     */
    public interface  ClickListener{
        void onClick(View view,int position);
        void onLongClick(View view,int position);

    }

}
