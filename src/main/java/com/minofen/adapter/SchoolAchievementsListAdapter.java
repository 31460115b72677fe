/*
 * Pages through school achievements, each page showing an achievement name and an image loaded
 * from its URL. ViewPager calls instantiateItem to build a page: it inflates the page, adds it to
 * the container and returns the page view itself as the page key. isViewFromObject then matches
 * pages by that identity, and destroyItem removes the same view.
 */
package com.minofen.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.minofen.R;
import com.minofen.connection.AppController;
import com.minofen.objects.SchoolAchievementListObject;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SchoolAchievementsListAdapter extends PagerAdapter {

    private Activity activity;

    private List<SchoolAchievementListObject> achievemnetList;

    private LayoutInflater layoutInflater;

    public SchoolAchievementsListAdapter(Activity activity, List<SchoolAchievementListObject> achievemnetList) {
        this.activity = activity;
        layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.achievemnetList = achievemnetList;
    }

    @Override
    public int getCount() {
        return achievemnetList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View itemView, @NonNull Object o) {
        // Identity comparison works because instantiateItem returns the inflated view itself as
        // the key.
        return (itemView == (View) o);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // attachToRoot is false because the view is added to the container explicitly below;
        // adding it twice would fail.
        View itemView = layoutInflater.inflate(R.layout.row_school_achievent_list, container, false);
        ImageView imageView = itemView.findViewById(R.id.img_achieveImage);
        TextView txtAchieveName = itemView.findViewById(R.id.txt_achieveName);
        final SchoolAchievementListObject schobj = achievemnetList.get(position);
        txtAchieveName.setText(achievemnetList.get(position).getAchievemnetName());
        txtAchieveName.setTypeface(AppController.tazRegular);
        // Only a non-empty URL starts a Picasso load, with ic_error_image shown on failure.
        // Otherwise the image view keeps whatever the layout gives it.
        if (schobj.getAchievemnetImage() != null && schobj.getAchievemnetImage().length() > 0) {
            Picasso.get().load(schobj.getAchievemnetImage())
                    .error(R.drawable.ic_error_image)           // optional
                    .into(imageView);
        }
        // The page must be in the container for the pager to show it; returning without adding it
        // would leave the page blank.
        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
