/*
 * Shows the photos passed in the intent as a swipeable pager, with a horizontal thumbnail strip
 * and an "n/total" title kept in step with it. initialize reads the list and start index, marks
 * the start photo selected and builds one UserPhotoFragment per photo from its thumb. Tapping a
 * thumbnail moves the pager, and a page change scrolls the strip. Both paths clear every item's
 * selected flag, set the chosen one and refresh the adapter. A missing or empty list closes the
 * screen.
 */
package com.norroza.secret_chat.mine.activity;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseActivity;
import com.norroza.secret_chat.call.OnItemViewClickEvent;
import com.norroza.secret_chat.mine.adapter.PageAdapter;
import com.norroza.secret_chat.mine.adapter.UserPhotoAdapter;
import com.norroza.secret_chat.mine.fragment.UserPhotoFragment;
import com.norroza.secret_chat.mine.values.UserPhotoValues;
import com.norroza.secret_chat.utils.Util;
import com.norroza.secret_chat.widget.SpaceItemDecorationR;

import java.util.ArrayList;
import java.util.List;

public class UserPhotoDetailsActivity extends BaseActivity {

    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    private int position;
    private List<UserPhotoValues> photoList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    private UserPhotoValues userPhotoValues;
    private UserPhotoAdapter userPhotoAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_photo_details;
    }

    @Override
    protected void initialize() {
        if (getIntent() != null) {
            // Defaults to 0 when the extra is absent.
            position = getIntent().getIntExtra("position", 0);
            // getSerializableExtra returns null when the extra is missing; that case is caught by
            // the size check below.
            photoList = (List<UserPhotoValues>) getIntent().getSerializableExtra("photoList");
            // The index is range-checked before it is used to mark a photo, so a bad index cannot
            // throw here.
            if (photoList != null && position >= 0 && position < photoList.size()) {
                photoList.get(position).setSelected(true);
            }
        }

        if (photoList != null && photoList.size() >0) {
            // position + 1 is evaluated as an int before the string join, so start index 2 with 5
            // photos gives "3/5".
            setTitleText(position + 1 + "/" + photoList.size());
        } else {
            finish();
            // Returning stops the rest of setup, which would otherwise dereference a null or empty
            // list.
            return;
        }

        userPhotoAdapter = new UserPhotoAdapter(mContext, photoList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPhoto.setLayoutManager(layoutManager);
        // Leaves 10dp of space between thumbnails, converted to pixels for this screen.
        rvPhoto.addItemDecoration(new SpaceItemDecorationR(Util.dip2px(mContext, 10)));
        rvPhoto.setAdapter(userPhotoAdapter);
        userPhotoAdapter.setOnItemViewClickEvent(new OnItemViewClickEvent() {
            @Override
            public void clickEvent(int position) {
                for (UserPhotoValues userPhotoValues : photoList) {
                    userPhotoValues.setSelected(false);
                }
                photoList.get(position).setSelected(true);
                userPhotoAdapter.notifyDataSetChanged();
                setTitleText(position + 1 + "/" + photoList.size());
                // Changing the pager page also fires onPageSelected below, which repeats the
                // selection update and scrolls the strip.
                mViewPager.setCurrentItem(position);
            }
        });

        fragmentList = new ArrayList<>();
        for (UserPhotoValues photoValues : photoList) {
            fragmentList.add(UserPhotoFragment.newInstance(photoValues.getThumb()));
        }

        // The limit equals the photo count, so every page fragment stays alive rather than being
        // rebuilt on swipe.
        mViewPager.setOffscreenPageLimit(photoList.size());
        mViewPager.setAdapter(new PageAdapter(getSupportFragmentManager(), fragmentList));
        // The jump to the start page happens before the listener is added, so onPageSelected does
        // not run for it.
        mViewPager.setCurrentItem(position);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                for (UserPhotoValues userPhotoValues : photoList) {
                    userPhotoValues.setSelected(false);
                }
                photoList.get(position).setSelected(true);
                userPhotoAdapter.notifyDataSetChanged();
                // Keeps the selected thumbnail visible when the user swipes the pager.
                rvPhoto.scrollToPosition(position);
                setTitleText(position + 1 + "/" + photoList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected boolean isShowStatusBar() {
        return true;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.bgColor_white;
    }
}
