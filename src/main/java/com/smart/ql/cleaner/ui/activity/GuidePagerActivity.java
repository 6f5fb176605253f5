/*
 * Shows a three-page guide in a ViewPager, one GuideFragment per page, each told its page through
 * a "type" argument of 0, 1 or 2. The activity registers on the default EventBus in onCreate and
 * unregisters in onDestroy; each GuideEvent received moves the pager one page forward. The
 * fragment list must be filled before the adapter is attached, which the call order in onCreate
 * ensures.
 */
package com.smart.ql.cleaner.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.smart.ql.cleaner.R;
import com.smart.ql.cleaner.ui.event.GuideEvent;
import com.smart.ql.cleaner.ui.fragment.GuideFragment;
import com.smart.ql.cleaner.ui.fragment.adapter.ViewPagerAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GuidePagerActivity extends AppCompatActivity {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Filled once in initFragmentList and handed to the adapter; it holds exactly three fragments.
     */
    private ArrayList<Fragment> mFragmentArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_pager);

        ButterKnife.bind(this);
        // Registration is paired with the unregister in onDestroy; without it no GuideEvent would
        // arrive.
        EventBus.getDefault().register(this);
        initFragmentList();
        initWidget();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initFragmentList() {
        // Page i gets type i, so the fragments receive 0, 1 and 2 in page order.
        for (int i = 0; i < 3; i++) {
            GuideFragment guideFragment = new GuideFragment();
            Bundle              bundle  = new Bundle();
            bundle.putInt("type", i);
            guideFragment.setArguments(bundle);
            mFragmentArrayList.add(guideFragment);
        }
    }

    private void initWidget() {
        // Uses the support fragment manager so the adapter can attach the support fragments in the
        // list.
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.setFragmentList(mFragmentArrayList);
        viewPager.setAdapter(viewPagerAdapter);
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so the pager can be changed here even
     * if the event is posted from another thread.
     */
    @Subscribe (threadMode = ThreadMode.MAIN)
    public void onGetMessage(GuideEvent event) {
        switch (viewPager.getCurrentItem()) {
            case 0:
                viewPager.setCurrentItem(1);
                break;
            case 1:
                viewPager.setCurrentItem(2);
                break;
            // On the last page, or any other index, the event does nothing.
            default:
        }
    }
}
