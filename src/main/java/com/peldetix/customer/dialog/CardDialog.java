/*
 * Info card dialog. Unlike the input dialogs, it inflates its layout and finds its views in the
 * constructor, so the getters and addDoctor work right after construction. Callers fill the
 * exposed avatar, name, gender, group and grade views themselves and attach the add-button action.
 */
package com.peldetix.customer.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldetix.customer.R;

public class CardDialog extends Dialog {
    private Context context;
    ImageView avatar;
    TextView name;
    TextView gender;
    TextView group;
    TextView grade;
    Button tvAdd;


    /**
     * setContentView runs here rather than in onCreate, which is why the view fields are ready
     * before show().
     */
    public CardDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
        setContentView(R.layout.card_dialog);
        findViews();
    }

    private void findViews() {
        name= findViewById(R.id.name);
        gender= findViewById(R.id.gender);
        group= findViewById(R.id.group);
        grade= findViewById(R.id.grade);
        tvAdd= findViewById(R.id.tv_add);
        avatar=findViewById(R.id.avatar);
    }

    /**
     * Sets the add button's click handler; the button does not dismiss the dialog unless the
     * handler does.
     */
    public void addDoctor(View.OnClickListener v) {
        tvAdd.setOnClickListener(v);
    }
    /**
     * The getters return the live views so the caller can set their text and image directly.
     */
    public ImageView getAvatar(){
        return avatar;
    }

    public TextView getName() {
        return name;
    }

    public TextView getGender() {
        return gender;
    }

    public TextView getGroup() {
        return group;
    }

    public TextView getGrade() {
        return grade;
    }
}
