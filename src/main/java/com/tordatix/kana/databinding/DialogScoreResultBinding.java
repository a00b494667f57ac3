/*
 * Binds the dialog_score_result layout to a holder of twenty-four view fields besides the private
 * root. The fields mix platform TextViews, ImageViews, LinearLayouts and ConstraintLayouts with
 * the project's MyTextView and SelectableRoundedImageView. Both inflate overloads inflate
 * detached, optionally attach to the parent, and pass the tree to bind. bind looks up twenty-three
 * children one at a time in a fixed order and takes llParent from the root itself. It then either
 * constructs the binding with all of them or throws a NullPointerException naming the first
 * missing id.
 */
package com.tordatix.kana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordatix.kana.R;
import com.tordatix.kana.view.MyTextView;
import com.tordatix.kana.view.SelectableRoundedImageView;

public final class DialogScoreResultBinding implements ViewBinding {
    /**
     * Returned by getRoot; llParent refers to the same object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView chaoguo;

    @NonNull
    public final ImageView closeIcon;

    /**
     * Typed as the project's MyTextView, so the view with id cost_time must be that class or a
     * subclass. percent, questionCount and questionScore carry the same requirement.
     */
    @NonNull
    public final MyTextView costTime;

    @NonNull
    public final ImageView devideLine;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView imgLight;

    /**
     * Typed LinearLayout, not ImageView, so image-specific methods are unavailable on it; the same
     * holds for imgSave, imgWeixin and imgWeixinCircle.
     */
    @NonNull
    public final LinearLayout imgQq;

    @NonNull
    public final LinearLayout imgSave;

    @NonNull
    public final LinearLayout imgWeixin;

    @NonNull
    public final LinearLayout imgWeixinCircle;

    /**
     * llMain and llMainBotton are children found by id, unlike llParent, so they are distinct from
     * the root.
     */
    @NonNull
    public final ConstraintLayout llMain;

    @NonNull
    public final ConstraintLayout llMainBotton;

    @NonNull
    public final ConstraintLayout llParent;

    @NonNull
    public final LinearLayout llShare;

    @NonNull
    public final LinearLayout llTvGroup;

    @NonNull
    public final ConstraintLayout llUser;

    @NonNull
    public final MyTextView percent;

    @NonNull
    public final MyTextView questionCount;

    @NonNull
    public final MyTextView questionScore;

    /**
     * Typed as the project's SelectableRoundedImageView, so the layout must declare the touxiang
     * view with that class for the lookup's implicit cast to succeed.
     */
    @NonNull
    public final SelectableRoundedImageView touxiang;

    @NonNull
    public final TextView tvGongxi;

    @NonNull
    public final TextView tvKana;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final TextView yonghu;

    /**
     * Private, so instances come only from bind, which makes sure every argument is non-null
     * before calling it.
     */
    private DialogScoreResultBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView chaoguo, @NonNull ImageView closeIcon, @NonNull MyTextView costTime,
            @NonNull ImageView devideLine, @NonNull ImageView icon, @NonNull ImageView imgLight,
            @NonNull LinearLayout imgQq, @NonNull LinearLayout imgSave,
            @NonNull LinearLayout imgWeixin, @NonNull LinearLayout imgWeixinCircle,
            @NonNull ConstraintLayout llMain, @NonNull ConstraintLayout llMainBotton,
            @NonNull ConstraintLayout llParent, @NonNull LinearLayout llShare,
            @NonNull LinearLayout llTvGroup, @NonNull ConstraintLayout llUser,
            @NonNull MyTextView percent, @NonNull MyTextView questionCount,
            @NonNull MyTextView questionScore, @NonNull SelectableRoundedImageView touxiang,
            @NonNull TextView tvGongxi, @NonNull TextView tvKana, @NonNull TextView tvLabel,
            @NonNull TextView yonghu) {
        this.rootView = rootView;
        this.chaoguo = chaoguo;
        this.closeIcon = closeIcon;
        this.costTime = costTime;
        this.devideLine = devideLine;
        this.icon = icon;
        this.imgLight = imgLight;
        this.imgQq = imgQq;
        this.imgSave = imgSave;
        this.imgWeixin = imgWeixin;
        this.imgWeixinCircle = imgWeixinCircle;
        this.llMain = llMain;
        this.llMainBotton = llMainBotton;
        this.llParent = llParent;
        this.llShare = llShare;
        this.llTvGroup = llTvGroup;
        this.llUser = llUser;
        this.percent = percent;
        this.questionCount = questionCount;
        this.questionScore = questionScore;
        this.touxiang = touxiang;
        this.tvGongxi = tvGongxi;
        this.tvKana = tvKana;
        this.tvLabel = tvLabel;
        this.yonghu = yonghu;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogScoreResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a container and leaves attaching to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogScoreResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps LayoutInflater.inflate from attaching; a non-null parent still
        // shapes the root's layout parameters. The manual addView below then requires a non-null
        // parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_score_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogScoreResultBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Every check below follows one pattern: on null, record the id and break out, skipping
        // the constructor. The checks run in the order of the field declarations, so if, say, icon
        // and yonghu are both absent, id ends as icon and the error names it.
        missingId: {
            TextView chaoguo = ViewBindings.findChildViewById(rootView, R.id.chaoguo);
            if (chaoguo == null) {
                id = R.id.chaoguo;
                break missingId;
            }
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, R.id.close_icon);
            if (closeIcon == null) {
                id = R.id.close_icon;
                break missingId;
            }
            // findChildViewById is generic, so its result is cast to the declared type on
            // assignment. A view with this id of another class fails with ClassCastException, not
            // with the missing-view error.
            MyTextView costTime = ViewBindings.findChildViewById(rootView, R.id.cost_time);
            if (costTime == null) {
                id = R.id.cost_time;
                break missingId;
            }
            ImageView devideLine = ViewBindings.findChildViewById(rootView, R.id.devide_line);
            if (devideLine == null) {
                id = R.id.devide_line;
                break missingId;
            }
            ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
            if (icon == null) {
                id = R.id.icon;
                break missingId;
            }
            ImageView imgLight = ViewBindings.findChildViewById(rootView, R.id.img_light);
            if (imgLight == null) {
                id = R.id.img_light;
                break missingId;
            }
            LinearLayout imgQq = ViewBindings.findChildViewById(rootView, R.id.img_qq);
            if (imgQq == null) {
                id = R.id.img_qq;
                break missingId;
            }
            LinearLayout imgSave = ViewBindings.findChildViewById(rootView, R.id.img_save);
            if (imgSave == null) {
                id = R.id.img_save;
                break missingId;
            }
            LinearLayout imgWeixin = ViewBindings.findChildViewById(rootView, R.id.img_weixin);
            if (imgWeixin == null) {
                id = R.id.img_weixin;
                break missingId;
            }
            LinearLayout imgWeixinCircle = ViewBindings.findChildViewById(rootView, R.id.img_weixin_circle);
            if (imgWeixinCircle == null) {
                id = R.id.img_weixin_circle;
                break missingId;
            }
            ConstraintLayout llMain = ViewBindings.findChildViewById(rootView, R.id.ll_main);
            if (llMain == null) {
                id = R.id.ll_main;
                break missingId;
            }
            ConstraintLayout llMainBotton = ViewBindings.findChildViewById(rootView, R.id.ll_main_botton);
            if (llMainBotton == null) {
                id = R.id.ll_main_botton;
                break missingId;
            }
            // llParent is the cast root, so it is never null and needs no check. A root that is
            // not a ConstraintLayout fails here before ll_share is looked up.
            ConstraintLayout llParent = (ConstraintLayout) rootView;
            LinearLayout llShare = ViewBindings.findChildViewById(rootView, R.id.ll_share);
            if (llShare == null) {
                id = R.id.ll_share;
                break missingId;
            }
            LinearLayout llTvGroup = ViewBindings.findChildViewById(rootView, R.id.ll_tv_group);
            if (llTvGroup == null) {
                id = R.id.ll_tv_group;
                break missingId;
            }
            // ll_user is looked up as a ConstraintLayout, while its neighbours llShare and
            // llTvGroup are LinearLayouts. Changing a container's class in the layout means
            // changing its field type here too.
            ConstraintLayout llUser = ViewBindings.findChildViewById(rootView, R.id.ll_user);
            if (llUser == null) {
                id = R.id.ll_user;
                break missingId;
            }
            MyTextView percent = ViewBindings.findChildViewById(rootView, R.id.percent);
            if (percent == null) {
                id = R.id.percent;
                break missingId;
            }
            MyTextView questionCount = ViewBindings.findChildViewById(rootView, R.id.question_count);
            if (questionCount == null) {
                id = R.id.question_count;
                break missingId;
            }
            MyTextView questionScore = ViewBindings.findChildViewById(rootView, R.id.question_score);
            if (questionScore == null) {
                id = R.id.question_score;
                break missingId;
            }
            SelectableRoundedImageView touxiang = ViewBindings.findChildViewById(rootView, R.id.touxiang);
            if (touxiang == null) {
                id = R.id.touxiang;
                break missingId;
            }
            TextView tvGongxi = ViewBindings.findChildViewById(rootView, R.id.tv_gongxi);
            if (tvGongxi == null) {
                id = R.id.tv_gongxi;
                break missingId;
            }
            TextView tvKana = ViewBindings.findChildViewById(rootView, R.id.tv_kana);
            if (tvKana == null) {
                id = R.id.tv_kana;
                break missingId;
            }
            TextView tvLabel = ViewBindings.findChildViewById(rootView, R.id.tv_label);
            if (tvLabel == null) {
                id = R.id.tv_label;
                break missingId;
            }
            // yonghu is the last lookup, so reaching the constructor means all twenty-three
            // searched views were found.
            TextView yonghu = ViewBindings.findChildViewById(rootView, R.id.yonghu);
            if (yonghu == null) {
                id = R.id.yonghu;
                break missingId;
            }
            // Argument order must match the constructor's parameter order exactly. Several
            // parameters share a type, so swapping tvKana and tvLabel, for example, would still
            // compile.
            return new DialogScoreResultBinding((ConstraintLayout) rootView, chaoguo, closeIcon,
                    costTime, devideLine, icon, imgLight, imgQq, imgSave, imgWeixin, imgWeixinCircle,
                    llMain, llMainBotton, llParent, llShare, llTvGroup, llUser, percent,
                    questionCount, questionScore, touxiang, tvGongxi, tvKana, tvLabel, yonghu);
        }
        // Only reached through a break, so id is always assigned here. getResourceName converts it
        // to the full package:id/name string, for example one ending in id/tv_gongxi if that view
        // is the first missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
