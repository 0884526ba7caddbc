/*
 * Builds one pager page that loads a photo url from its arguments into a PhotoView, which allows
 * zooming.
 */
package com.norroza.secret_chat.mine.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseFragment;

import uk.co.senab.photoview.PhotoView;

/**
 * One page of UserPhotoDetailsActivity's pager: the photo at the given url in a zoomable view.
 */
public class UserPhotoFragment extends BaseFragment {

    private static final String ARG_URL = "url";

    @BindView(R.id.photoView)
    PhotoView mPhotoView;

    public static Fragment newInstance(String url) {
        UserPhotoFragment fragment = new UserPhotoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        // The url is stored in the arguments rather than a field, because the framework rebuilds a
        // fragment with its arguments when it recreates it.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_photo;
    }

    @Override
    protected void initialize() {
        // A missing arguments bundle or a missing key leaves url null, and that null is passed on
        // to Glide unchanged.
        String url = getArguments() != null ? getArguments().getString(ARG_URL) : null;
        Glide.with(this).load(url).into(mPhotoView);
    }
}
