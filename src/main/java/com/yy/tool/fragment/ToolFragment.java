/*
 * Shows the tool menu tab, a data-bound layout whose listener routes each of three tool views to
 * its ARouter activity path. A click from any other view id does nothing.
 */
package com.yy.tool.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tinoskl.maptosf.R;
import com.yy.tool.databinding.FragmentToolBinding;

public class ToolFragment extends Fragment  {


    public FragmentToolBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tool, container, false);
        // The layout's click handlers call this listener, which holds no state of its own.
        binding.setListener(new ToolMenuClickListener());
        return binding.getRoot();
    }


    public class ToolMenuClickListener {
        public void onClick(View view) {
            // Each case only builds and navigates a route; no extras are passed to the tool
            // screens.
            switch (view.getId()) {
                case R.id.spirit_level://水平仪
                    ARouter.getInstance().build("/level/level_activity")
                            .navigation();
                    break;
                case R.id.protractor://量角器
                    ARouter.getInstance().build("/measure/protractor_activity")
                            .navigation();
                    break;
                case R.id.ruler://直尺
                    ARouter.getInstance().build("/measure/ruler_activity")
                            .navigation();
                    break;
            }
        }
    }


}
