/*
 * Supplies the fragments for a two-tab pager of fee records, with pending fees at position 0 and
 * received fees at position 1. The constructor stores ten fee strings, and getItem copies all of
 * them into a new Bundle for whichever fragment is requested. Both tabs receive the same keys and
 * values. FragmentStatePagerAdapter calls getItem when a page needs a fragment, so the stored
 * strings are read at that time rather than when the pager is built.
 */
package com.minofen.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.minofen.fragment.TeacherFeesPendingOnlyFragment;
import com.minofen.fragment.TeacherFeesReceivedOnlyFragment;

public class TeacherPagerFeesHistorySataus extends FragmentStatePagerAdapter {
   /**
    * The page count reported to the pager; only positions 0 and 1 yield a fragment, so values
    * above 2 lead to null pages.
    */
   int tabCount;
    String feesid, feesClassid, feesSectionId, feesSchoolid, feesTitle, feesReason, feesAmount, feesStartdate, feesDuedate, feesComment;

    public TeacherPagerFeesHistorySataus(FragmentManager supportFragmentManager, int tabCount, String feesid, String feesClassid, String feesSectionId, String feesSchoolid, String feesTitle, String feesReason, String feesAmount, String feesStartdate, String feesDuedate, String feesComment) {

        super(supportFragmentManager);
        this.tabCount=tabCount;
        this.feesid = feesid;
        this.feesClassid = feesClassid;
        this.feesSectionId = feesSectionId;
        this.feesSchoolid = feesSchoolid;
        this.feesTitle = feesTitle;
        this.feesReason = feesReason;
        this.feesAmount = feesAmount;
        this.feesStartdate = feesStartdate;
        this.feesDuedate = feesDuedate;
        this.feesComment = feesComment;
    }

    @Override
    public int getCount() {
        return tabCount;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                TeacherFeesPendingOnlyFragment tab1 = new TeacherFeesPendingOnlyFragment();
                // The key spellings written here, such as "feesId", are the names the receiving
                // fragment must read, regardless of the field names.
                Bundle b = new Bundle();
                b.putString("feesId", feesid);
                b.putString("feesClassid", feesClassid);
                b.putString("feesSectionId", feesSectionId);
                b.putString("feesSchoolid", feesSchoolid);
                b.putString("feesTitle", feesTitle);
                b.putString("feesReason", feesReason);
                b.putString("feesAmount", feesAmount);
                b.putString("feesStartdate", feesStartdate);
                b.putString("feesDuedate", feesDuedate);
                b.putString("feesComment", feesComment);

                // Arguments are attached before the fragment is returned, so they are saved with
                // the fragment's state and are there again when it is re-created.
                tab1.setArguments(b);
                return tab1;
            case 1:
                TeacherFeesReceivedOnlyFragment tab2 = new TeacherFeesReceivedOnlyFragment();
                // A separate Bundle gives the second fragment its own copy of the same ten values
                // under the same keys.
                Bundle c = new Bundle();
                c.putString("feesId", feesid);
                c.putString("feesClassid", feesClassid);
                c.putString("feesSectionId", feesSectionId);
                c.putString("feesSchoolid", feesSchoolid);
                c.putString("feesTitle", feesTitle);
                c.putString("feesReason", feesReason);
                c.putString("feesAmount", feesAmount);
                c.putString("feesStartdate", feesStartdate);
                c.putString("feesDuedate", feesDuedate);
                c.putString("feesComment", feesComment);

                tab2.setArguments(c);
                return tab2;
            default:
                // Any position other than 0 or 1 gets no fragment.
                return null;

        }
    }

}
