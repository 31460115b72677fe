/*
 * Shows one event per page of a view pager, with title, description, location and start and end
 * dates. instantiateItem inflates a fresh page for a position, binds it from the list, adds it to
 * the pager and returns the page itself as the key; isViewFromObject matches that key by equality,
 * and destroyItem removes it again. No paging state is saved or restored, so after recreation
 * pages are rebuilt from the list.
 */
package com.minofen.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.minofen.R;
import com.minofen.connection.AppController;
import com.minofen.objects.SchoolListEventCalenderObject;

import java.util.List;

public class Slider_AchievmnetsImages_Adapter extends PagerAdapter {
    private List<SchoolListEventCalenderObject> attencaluetData;
    private LayoutInflater inflater;
    private Context context;

    public Slider_AchievmnetsImages_Adapter(Context context, List<SchoolListEventCalenderObject> attencaluetData) {
        this.context = context;
        this.attencaluetData=attencaluetData;
        inflater = LayoutInflater.from(context);
    }

    /**
     * The key handed out by instantiateItem is the page view itself, so it can be removed from the
     * container directly.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {
        container.removeView((View) view);
    }

    @Override
    public int getCount() {
        return attencaluetData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }
    /**
     * Each page is built anew rather than recycled, so visibility set here starts from the
     * layout's defaults; the list must hold an entry at every index below getCount.
     */
    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        View imageLayout = inflater.inflate(R.layout.row_clender_event_item, view, false);
        TextView txtEvTitle=imageLayout.findViewById(R.id.txt_ev_title);
        TextView txtEvDesc=imageLayout.findViewById(R.id.txt_ev_desc);
        TextView txtEvAddress=imageLayout.findViewById(R.id.txt_ev_address);
        TextView txtEvDate=imageLayout.findViewById(R.id.txt_ev_satrtdate);
        TextView txtEvDate1=imageLayout.findViewById(R.id.txt_ev_enddate);
        SchoolListEventCalenderObject calenderObject = attencaluetData.get(position);
        txtEvTitle.setText(calenderObject.getEvTitale());
        txtEvDesc.setText(calenderObject.getEvDesc());
        txtEvAddress.setText(calenderObject.getEvLocation());

        txtEvDate.setText(calenderObject.getEvStartdate());
        txtEvDate1.setText(calenderObject.getEvEnddate());
        txtEvDesc.setTypeface(AppController.tazRegular);
        txtEvTitle.setTypeface(AppController.tazRegular);
        txtEvAddress.setTypeface(AppController.tazRegular);
        txtEvDate.setTypeface(AppController.tazRegular);
        txtEvDate1.setTypeface(AppController.tazRegular);
        txtEvDate.setVisibility(View.VISIBLE);
        calenderObject.getCalenderevMounth();
        calenderObject.getEvMounth();
        calenderObject.getEvYear();
        // "30-11-0002" marks an event without an end date
        if (txtEvDate1.getText().toString().equals("30-11-0002")){
            txtEvDate1.setVisibility(View.GONE);

        }else
        {
            // The end date is also hidden when its text equals the start date, so an event with
            // the same start and end shows a single date.
            if (txtEvDate.getText().toString().equals(txtEvDate1.getText().toString())){
                txtEvDate1.setVisibility(View.GONE);
            }else
            {
                txtEvDate1.setVisibility(View.VISIBLE);
            }

        }
        // Empty description or location views are hidden so they take no space on the page; a
        // non-empty value shows its view.
        if (txtEvDesc.getText().toString().equals("")){
            txtEvDesc.setVisibility(View.GONE);

        }else {
            txtEvDesc.setVisibility(View.VISIBLE);
        }
        if (txtEvAddress.getText().toString().equals("")){
            txtEvAddress.setVisibility(View.GONE);

        }else {
            txtEvAddress.setVisibility(View.VISIBLE);
        }
        // PagerAdapter expects instantiateItem to attach the view itself, so the page is added to
        // the container before it is returned as the key.
        view.addView(imageLayout, 0);
        return imageLayout;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    /**
     * Returning null here and ignoring restoreState means the pager keeps nothing of these pages
     * across recreation.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }

}
