/*
 * Stand-in for com.github.appintro.AppIntroFragment of AppIntro (not served by any registry): one
 * intro slide with a title, an image and a description on a coloured background, built in code.
 */
package com.github.appintro;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

public class AppIntroFragment extends Fragment {

    private static final String ARG_TITLE = "title";
    private static final String ARG_DESCRIPTION = "description";
    private static final String ARG_IMAGE = "image";
    private static final String ARG_BG_COLOR = "bg_color";
    private static final String ARG_TITLE_COLOR = "title_color";
    private static final String ARG_DESC_COLOR = "desc_color";

    @NonNull
    public static AppIntroFragment createInstance(@Nullable CharSequence title,
            @Nullable CharSequence description, @DrawableRes int imageDrawable,
            @ColorRes int backgroundColorRes, @ColorRes int titleColorRes,
            @ColorRes int descriptionColorRes) {
        Bundle args = new Bundle();
        args.putCharSequence(ARG_TITLE, title);
        args.putCharSequence(ARG_DESCRIPTION, description);
        args.putInt(ARG_IMAGE, imageDrawable);
        args.putInt(ARG_BG_COLOR, backgroundColorRes);
        args.putInt(ARG_TITLE_COLOR, titleColorRes);
        args.putInt(ARG_DESC_COLOR, descriptionColorRes);
        AppIntroFragment fragment = new AppIntroFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /** The slide's own background colour (used when the intro blends colours between slides). */
    @ColorInt
    int getDefaultBackgroundColor() {
        int res = requireArguments().getInt(ARG_BG_COLOR);
        return res == 0 ? 0 : ContextCompat.getColor(requireContext(), res);
    }

    void setBackgroundColor(@ColorInt int color) {
        if (getView() != null) {
            getView().setBackgroundColor(color);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = dp(24);
        layout.setPadding(padding, padding, padding, padding);
        if (args.getInt(ARG_BG_COLOR) != 0) {
            layout.setBackgroundColor(getDefaultBackgroundColor());
        }

        TextView title = text(args.getCharSequence(ARG_TITLE), 24, args.getInt(ARG_TITLE_COLOR));
        title.setTypeface(Typeface.DEFAULT_BOLD);
        layout.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        ImageView image = new ImageView(requireContext());
        if (args.getInt(ARG_IMAGE) != 0) {
            image.setImageResource(args.getInt(ARG_IMAGE));
        }
        image.setAdjustViewBounds(true);
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f);
        imageParams.setMargins(0, padding, 0, padding);
        layout.addView(image, imageParams);

        TextView description = text(args.getCharSequence(ARG_DESCRIPTION), 16,
                args.getInt(ARG_DESC_COLOR));
        layout.addView(description, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    private TextView text(@Nullable CharSequence text, int sizeSp, @ColorRes int colorRes) {
        TextView view = new TextView(requireContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        if (colorRes != 0) {
            view.setTextColor(ContextCompat.getColor(requireContext(), colorRes));
        }
        return view;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
