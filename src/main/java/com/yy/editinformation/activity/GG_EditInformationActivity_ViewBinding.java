/*
 * Wires an activity's layout to its fields and click handler. The constructor looks up sixteen
 * required views by id in the given source view and assigns them to the activity's fields. It then
 * finds sixteen more views: the back view and fifteen row views. It attaches a debouncing click
 * listener to each, and every listener forwards to the activity's single onViewClicked(View).
 * unbind() reverses this: it clears the stored activity, nulls the sixteen fields on the activity,
 * and detaches and drops every listener-bearing view. It must run after the constructor and at
 * most once, as a second call throws.
 */
package com.yy.editinformation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yy.editinformation.R;

/**
 * Implements ButterKnife's Unbinder, so the activity can hold this object and release all
 * references through one unbind() call.
 */
public class GG_EditInformationActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is non-null from construction until unbind(), and unbind() uses null
     * here to detect a repeated call.
     */
    public GG_EditInformationActivity target;
    /**
     * The click-target views are kept as fields only so unbind() can remove their listeners. The
     * activity itself has no fields for them.
     */
    public View viewBack;
    public View viewHeadRl;
    public View viewNickRl;
    public View viewSexRl;
    public View viewAgeRl;
    public View viewBirthRl;
    public View viewConstellationRl;
    public View viewHeightRl;
    public View viewWeightRl;
    public View viewAreaRl;
    public View viewWorkRl;
    public View viewAppearanceRl;
    public View viewCharacterRl;
    public View viewInterestRl;
    public View viewPersonalLabelRl;
    public View viewSportRl;

    /**
     * Must run on the UI thread. The source is normally the activity's content view. Any lookup
     * that fails throws from here, leaving the binding partly applied.
     */
    @UiThread
    public GG_EditInformationActivity_ViewBinding(GG_EditInformationActivity target, View source) {
        this.target = target;

        // A single local is reused for each click target in turn, and each result is copied into
        // its own field before the local is overwritten.
        View view;
        // findRequiredViewAsType throws if the id is absent under source or the view has another
        // type. The quoted string names the field, so the error message points at the broken
        // binding.
        target.headPhoto = Utils.findRequiredViewAsType(source, R.id.head_photo, "field 'headPhoto'", ImageView.class);
        target.nick = Utils.findRequiredViewAsType(source, R.id.nick, "field 'nick'", TextView.class);
        // The album list is the only RecyclerView bound here. headPhoto is an ImageView, and the
        // other fourteen fields are TextViews.
        target.photoAlbumRcv = Utils.findRequiredViewAsType(source, R.id.photo_album_rcv, "field 'photoAlbumRcv'", RecyclerView.class);
        target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
        target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
        target.birth = Utils.findRequiredViewAsType(source, R.id.birth, "field 'birth'", TextView.class);
        target.constellation = Utils.findRequiredViewAsType(source, R.id.constellation, "field 'constellation'", TextView.class);
        target.height = Utils.findRequiredViewAsType(source, R.id.height, "field 'height'", TextView.class);
        target.weight = Utils.findRequiredViewAsType(source, R.id.weight, "field 'weight'", TextView.class);
        target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", TextView.class);
        target.work = Utils.findRequiredViewAsType(source, R.id.work, "field 'work'", TextView.class);
        target.appearance = Utils.findRequiredViewAsType(source, R.id.appearance, "field 'appearance'", TextView.class);
        target.character = Utils.findRequiredViewAsType(source, R.id.character, "field 'character'", TextView.class);
        target.interest = Utils.findRequiredViewAsType(source, R.id.interest, "field 'interest'", TextView.class);
        target.personalLabel = Utils.findRequiredViewAsType(source, R.id.personal_label, "field 'personalLabel'", TextView.class);
        target.sport = Utils.findRequiredViewAsType(source, R.id.sport, "field 'sport'", TextView.class);
        // findRequiredView checks presence only, not type, because a click listener can be set on
        // any View.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        this.viewBack = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
        // still pending, so quick taps call onViewClicked once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener calls the same method with the clicked view. The activity must
                // tell the rows apart by the view passed in, usually by its id.
                target.onViewClicked(v);
            }
        });
        // The header row follows the same three steps as the back view: look up, store for
        // unbind(), attach a forwarding listener.
        view = Utils.findRequiredView(source, R.id.head_rl, "method 'onViewClicked'");
        this.viewHeadRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here on, each *_rl row repeats that pattern. Adding a row means adding a field, a
        // block here, and a matching pair of lines in unbind().
        view = Utils.findRequiredView(source, R.id.nick_rl, "method 'onViewClicked'");
        this.viewNickRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sex_rl, "method 'onViewClicked'");
        this.viewSexRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.age_rl, "method 'onViewClicked'");
        this.viewAgeRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.birth_rl, "method 'onViewClicked'");
        this.viewBirthRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.constellation_rl, "method 'onViewClicked'");
        this.viewConstellationRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.height_rl, "method 'onViewClicked'");
        this.viewHeightRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.weight_rl, "method 'onViewClicked'");
        this.viewWeightRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.area_rl, "method 'onViewClicked'");
        this.viewAreaRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.work_rl, "method 'onViewClicked'");
        this.viewWorkRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.appearance_rl, "method 'onViewClicked'");
        this.viewAppearanceRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.character_rl, "method 'onViewClicked'");
        this.viewCharacterRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.interest_rl, "method 'onViewClicked'");
        this.viewInterestRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.personal_label_rl, "method 'onViewClicked'");
        this.viewPersonalLabelRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The sport row is the last click target, so viewSportRl is the last field set by the
        // constructor.
        view = Utils.findRequiredView(source, R.id.sport_rl, "method 'onViewClicked'");
        this.viewSportRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GG_EditInformationActivity target = this.target;
        // A second call finds target already null and throws IllegalStateException("Bindings
        // already cleared.") instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The field is cleared before the rest of the work, and the local copy is used for the
        // remaining steps, so the repeat-call guard takes effect even if a later line throws.
        this.target = null;
        // Nulling the activity's view fields keeps the activity from holding the layout after
        // teardown. Code that reads these fields afterwards will see null.
        target.headPhoto = null;
        target.nick = null;
        target.photoAlbumRcv = null;
        target.sex = null;
        target.age = null;
        target.birth = null;
        target.constellation = null;
        target.height = null;
        target.weight = null;
        target.area = null;
        target.work = null;
        target.appearance = null;
        target.character = null;
        target.interest = null;
        target.personalLabel = null;
        target.sport = null;
        // Each anonymous listener captured the activity, so removing it from its view breaks the
        // reference from the view tree back to the activity.
        this.viewBack.setOnClickListener(null);
        // Dropping the view reference after removing its listener leaves this binding holding no
        // views once unbind() returns.
        this.viewBack = null;
        this.viewHeadRl.setOnClickListener(null);
        this.viewHeadRl = null;
        this.viewNickRl.setOnClickListener(null);
        this.viewNickRl = null;
        this.viewSexRl.setOnClickListener(null);
        this.viewSexRl = null;
        this.viewAgeRl.setOnClickListener(null);
        this.viewAgeRl = null;
        this.viewBirthRl.setOnClickListener(null);
        this.viewBirthRl = null;
        this.viewConstellationRl.setOnClickListener(null);
        this.viewConstellationRl = null;
        this.viewHeightRl.setOnClickListener(null);
        this.viewHeightRl = null;
        this.viewWeightRl.setOnClickListener(null);
        this.viewWeightRl = null;
        this.viewAreaRl.setOnClickListener(null);
        this.viewAreaRl = null;
        this.viewWorkRl.setOnClickListener(null);
        this.viewWorkRl = null;
        this.viewAppearanceRl.setOnClickListener(null);
        this.viewAppearanceRl = null;
        this.viewCharacterRl.setOnClickListener(null);
        this.viewCharacterRl = null;
        this.viewInterestRl.setOnClickListener(null);
        this.viewInterestRl = null;
        this.viewPersonalLabelRl.setOnClickListener(null);
        this.viewPersonalLabelRl = null;
        // The sport row is cleared last, in the same order the constructor bound the rows.
        this.viewSportRl.setOnClickListener(null);
        this.viewSportRl = null;
    }
}
