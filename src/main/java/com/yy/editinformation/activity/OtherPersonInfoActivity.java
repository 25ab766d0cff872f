/*
 * Shows another user's profile, passed in the intent as a Serializable UserVo under "userVo" and
 * used without a null check. The head photo and nick go to their own views. The other fields
 * become "name：value" lines, joined by newlines into one text view, and any field that is empty is
 * left out.
 */
package com.yy.editinformation.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.yy.base.BaseActivity;
import com.yy.base.model.vo.UserVo;
import com.yy.editinformation.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Another user's details, from the UserVo extra "userVo".
 */
@Route(path = "/editinformation/otherPersonInfo")
public class OtherPersonInfoActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gg_activity_other_person_info);
        UserVo userVo = (UserVo) getIntent().getSerializableExtra("userVo");
        Glide.with(this).load(userVo.getFace()).circleCrop().into((ImageView) findViewById(R.id.head_photo));
        ((TextView) findViewById(R.id.nick)).setText(userVo.getNick());
        List<String> details = new ArrayList<>();
        // These use the same unset rules as the edit screen: sex, age or height of 0 and a null
        // weight become empty strings, which add drops. An age of 25 gives 年龄：25岁.
        add(details, "性别", userVo.getSex() == 0 ? "" : getResources().getStringArray(R.array.gg_sex)[userVo.getSex() - 1]);
        add(details, "年龄", userVo.getAge() == 0 ? "" : userVo.getAge() + "岁");
        add(details, "星座", userVo.getConstellation());
        add(details, "身高", userVo.getHeight() == 0 ? "" : userVo.getHeight() + "cm");
        add(details, "体重", userVo.getWeight() == null ? "" : userVo.getWeight() + "kg");
        add(details, "地区", userVo.getArea());
        add(details, "职业", userVo.getOccupation());
        add(details, "兴趣", userVo.getHobby());
        add(details, "个人标签", userVo.getLabelList() == null ? "" : TextUtils.join("、", userVo.getLabelList()));
        add(details, "签名", userVo.getSign());
        ((TextView) findViewById(R.id.details)).setText(TextUtils.join("\n", details));
    }

    /**
     * Only details that are filled in are shown.
     */
    public static void add(List<String> details, String name, String value) {
        // isEmpty is true for both null and "", so a null field such as the sign is left out as
        // well.
        if (!TextUtils.isEmpty(value)) {
            details.add(name + "：" + value);
        }
    }
}
