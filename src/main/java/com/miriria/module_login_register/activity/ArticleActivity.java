/*
 * Builds the screen in code: a TextDialog filled with the pact title and text whose type matches
 * the jumpType extra, wrapped in a ScrollView so long text scrolls. Its agree control closes the
 * screen.
 */
package com.miriria.module_login_register.activity;

import android.os.Bundle;
import android.widget.ScrollView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.miriria.module_login_register.R;
import com.miriria.module_login_register.view.TextDialog;
import com.yy.base.BaseActivity;

/**
 * A pact article: the title and text for the jump type its links carry.
 */
@Route(path = "/login_register/article")
public class ArticleActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextDialog article = new TextDialog(this);
        int jumpType = getIntent().getIntExtra("jumpType", 0);
        String[] titles = getResources().getStringArray(R.array.pact_titles);
        String[] contents = getResources().getStringArray(R.array.pact_contents);
        int[] types = getResources().getIntArray(R.array.pact_types);
        // Index 0 is the fallback when no type matches; if several match, the loop keeps the last
        // one. With types [1, 2, 3] and jumpType 2, index is 1. The three arrays must line up by
        // index.
        int index = 0;
        for (int i = 0; i < types.length; i++) {
            if (types[i] == jumpType) {
                index = i;
            }
        }
        article.setTitle(titles[index]);
        article.setContentStr(contents[index]);
        article.agreeTv.setOnClickListener(v -> finish());
        ScrollView scroll = new ScrollView(this);
        scroll.addView(article);
        setContentView(scroll);
    }
}
