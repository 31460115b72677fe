package com.minofen.activity;

import android.app.Activity;

import com.minofen.objects.TeacherListClassworkObject;

/**
 * Shows one classwork passed in the "Classobj" extra (a TeacherListClassworkObject; the student
 * and teacher classwork lists both start it), as ViewHomeWorkDetailActivity shows a homework. An
 * image attachment opens in ViewClassworkImageAttchmentActivity.
 */
public class ViewClassworkDetailActivity extends ViewHomeWorkDetailActivity {

    @Override
    protected void readItem() {
        TeacherListClassworkObject object = (TeacherListClassworkObject) getIntent().getSerializableExtra("Classobj");
        itemClassname = object.getClassworkClassname();
        itemDate = object.getDate();
        itemSubject = object.getSubject();
        itemDesc = object.getDecription();
        itemTeachername = object.getTeachername();
        Filetype = object.getFiletype();
        uripdf = object.getImagePath();
    }

    @Override
    protected Class<? extends Activity> imageViewer() {
        return ViewClassworkImageAttchmentActivity.class;
    }
}
