/*
 * Shows a read-only review of a finished test in a ListView, one row per question with its four
 * options and an icon beside each option. getView reuses the row's ViewHolderItem when the list
 * hands back a recycled view, fills the text from the item at that position, then picks the icons
 * from the item's answer id, the student's answer id and the four option ids. The list passed to
 * the constructor backs getCount and getItem directly, so notifyDataSetChanged is needed after the
 * caller changes it.
 */
package com.minofen.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.minofen.R;
import com.minofen.common.Utils;
import com.minofen.connection.AppController;
import com.minofen.helper.MyDbSource;
import com.minofen.objects.StudentTestHistoryDetailsObject;

import java.util.List;

public class StudentTestHistorylstAdapter extends BaseAdapter {

    private Activity activity;
    /**
     * This is the caller's list, held by reference; positions index it directly, so getItem throws
     * for a position outside 0 to size-1.
     */
    List<StudentTestHistoryDetailsObject> arrtTestList;
    Intent intent;
    MyDbSource myDbSource;

    public StudentTestHistorylstAdapter(Activity activity, List<StudentTestHistoryDetailsObject> arrtTestList) {

        this.activity = activity;
        this.arrtTestList = arrtTestList;
    }

    @Override
    public int getCount() {
        return arrtTestList.size();
    }

    @Override
    public Object getItem(int position) {
        return arrtTestList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are simply positions, so they are not stable when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        ViewHolderItem viewHolder;

        myDbSource = new MyDbSource(activity);

        // A null convertView means no recycled row is available, so the layout is inflated and its
        // nine child views are looked up once and kept in a holder set as the view's tag; recycled
        // rows reuse that holder and skip findViewById.
        if (convertView == null) {
            // inflate the layout
            viewHolder = new ViewHolderItem();
            LayoutInflater inflater = activity.getLayoutInflater();
            convertView = inflater.inflate(R.layout.row_student_test_history_examwise, parent, false);

            viewHolder.txtTestQuestion = (TextView) convertView.findViewById(R.id.txt_test_question);
            viewHolder.txtcheckFrist = (ImageView) convertView.findViewById(R.id.txt_one_checkbox);
            viewHolder.txtOptFrist = (TextView) convertView.findViewById(R.id.txt_one_option);
            viewHolder.txtcheckSecond = (ImageView) convertView.findViewById(R.id.txt_two_checkbox);
            viewHolder.txtOptSecond = (TextView) convertView.findViewById(R.id.txt_two_option);
            viewHolder.txtcheckThrid = (ImageView) convertView.findViewById(R.id.txt_three_checkbox);
            viewHolder.txtOptTharid = (TextView) convertView.findViewById(R.id.txt_three_option);
            viewHolder.txtcheckFour = (ImageView) convertView.findViewById(R.id.txt_four_checkbox);
            viewHolder.txtOptFour = (TextView) convertView.findViewById(R.id.txt_four_option);

            // store the holder with the view.
            convertView.setTag(viewHolder);
        } else {
            // we've just been given a holder
            viewHolder = (ViewHolderItem) convertView.getTag();
        }
        StudentTestHistoryDetailsObject objTestList = arrtTestList.get(position);

        // Typefaces are applied on every bind, to new and recycled rows alike, from the shared
        // AppController typeface.
        viewHolder.txtTestQuestion.setTypeface(AppController.tazRegular);
        viewHolder.txtOptFrist.setTypeface(AppController.tazRegular);
        viewHolder.txtOptSecond.setTypeface(AppController.tazRegular);
        viewHolder.txtOptTharid.setTypeface(AppController.tazRegular);
        viewHolder.txtOptFour.setTypeface(AppController.tazRegular);

        objTestList.getExamId();
        viewHolder.txtTestQuestion.setText(objTestList.getTestQuesion());
        viewHolder.txtOptFrist.setText(objTestList.getTestOptOne());
        viewHolder.txtOptSecond.setText(objTestList.getTestOptTwo());
        viewHolder.txtOptTharid.setText(objTestList.getTestOptThree());
        viewHolder.txtOptFour.setText(objTestList.getTestOptFour());


        // The option-id locals map to options as follows: testOptAnswerthird holds option one's
        // id, testOptAnswerFour option two's, testOptAnswertwo option three's and testOptAnswer
        // option four's; the checks below pair them with the first to fourth icons in that order.
        int testAnsId = objTestList.getTestAnswer();
        int userAnswerId = objTestList.getUserAnswer();
        int testOptAnswer = objTestList.getTestOptFourId();
        int testOptAnswertwo = objTestList.getTestOptThreeId();
        int testOptAnswerthird = objTestList.getTestOptOneId();
        int testOptAnswerFour = objTestList.getTestOptTwoId();

        Utils.Log("User an" +userAnswerId + " + Test an" + testAnsId+ " + One Id" +testOptAnswerthird
                    + " + Two Id"+testOptAnswerFour+ " + Three Id"+testOptAnswertwo+ " + Foru Id " + testOptAnswer);

        viewHolder.txtcheckFrist.setImageResource(testAnsId == userAnswerId ? R.drawable.ic_test_ans_true_dp : R.drawable.ic_test_unchecked_ans_dp);
        viewHolder.txtcheckSecond.setImageResource(testAnsId == userAnswerId ? R.drawable.ic_test_ans_true_dp : R.drawable.ic_test_unchecked_ans_dp);
        viewHolder.txtcheckThrid.setImageResource(testAnsId == userAnswerId ? R.drawable.ic_test_ans_true_dp : R.drawable.ic_test_unchecked_ans_dp);
        viewHolder.txtcheckFour.setImageResource(testAnsId == userAnswerId ? R.drawable.ic_test_ans_true_dp : R.drawable.ic_test_unchecked_ans_dp);

        // Because setImageResource replaces the current image, these four calls set each option's
        // base icon: the true icon where the option id equals the answer id, the unchecked icon
        // elsewhere; for example, with option ids 11, 12, 13, 14 and answer 12, only the second
        // icon becomes true.
        viewHolder.txtcheckFrist.setImageResource(testAnsId == testOptAnswerthird ?  R.drawable.ic_test_ans_true_dp:R.drawable.ic_test_unchecked_ans_dp);
        viewHolder.txtcheckSecond.setImageResource(testAnsId == testOptAnswerFour ? R.drawable.ic_test_ans_true_dp:R.drawable.ic_test_unchecked_ans_dp);
        viewHolder.txtcheckThrid.setImageResource(testAnsId == testOptAnswertwo ? R.drawable.ic_test_ans_true_dp :R.drawable.ic_test_unchecked_ans_dp);
        viewHolder.txtcheckFour.setImageResource(testAnsId == testOptAnswer ?  R.drawable.ic_test_ans_true_dp :R.drawable.ic_test_unchecked_ans_dp);

        // The student's chosen option then gets the false icon, switched back to true when it is
        // also the answer; continuing the example, a user answer of 14 marks the fourth icon false
        // while the second stays true. Only the first matching option is marked, and an answer
        // matching no option id adds no false icon.
        if (userAnswerId == testOptAnswerthird) {
            viewHolder.txtcheckFrist.setImageResource(R.drawable.ic_test_ans_false_dp);
            if (testAnsId == userAnswerId)
                viewHolder.txtcheckFrist.setImageResource(R.drawable.ic_test_ans_true_dp);
        } else if (userAnswerId == testOptAnswerFour) {
            viewHolder.txtcheckSecond.setImageResource(R.drawable.ic_test_ans_false_dp);
            if (testAnsId == userAnswerId)
                viewHolder.txtcheckSecond.setImageResource(R.drawable.ic_test_ans_true_dp);
        } else if (userAnswerId == testOptAnswertwo) {
            viewHolder.txtcheckThrid.setImageResource(R.drawable.ic_test_ans_false_dp);
            if (testAnsId == userAnswerId)
                viewHolder.txtcheckThrid.setImageResource(R.drawable.ic_test_ans_true_dp);
        } else if (userAnswerId == testOptAnswer) {
            viewHolder.txtcheckFour.setImageResource(R.drawable.ic_test_ans_false_dp);
            if (testAnsId == userAnswerId)
                viewHolder.txtcheckFour.setImageResource(R.drawable.ic_test_ans_true_dp);
        }


        return convertView;
    }

    /**
     * Caches a row's child views so recycled rows avoid repeated lookups; getView fills only the
     * question, the four option texts and the four icons.
     */
    static class ViewHolderItem {
        public TextView txtTestQuestion;
        public ImageView txtcheckFrist;
        public TextView txtOptFrist;
        public ImageView txtcheckSecond;
        public TextView txtOptSecond;
        public ImageView txtcheckThrid;
        public TextView txtOptTharid;
        public ImageView txtcheckFour;
        public TextView txtOptFour;
        public ImageView txtcheckFive;
        public TextView txtOptFive;
    }

}
