/*
 * Shows a screen titled with the navi_information string that lists the entries of mArrayList in a
 * vertical RecyclerView. initDatas fills the list with seven empty strings, and configViews hands
 * that same list to an InformationCenterRecyclerViewAdpater. The activity sets up no Dagger
 * component.
 */
package tech.ixnelin.taxi.user.ui.bus;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import java.util.ArrayList;

import ltd.delite.chaotong.user.R;

import tech.ixnelin.taxi.user.base.BaseActivity;
import tech.ixnelin.taxi.user.component.AppComponent;
import tech.ixnelin.taxi.user.ui.bus.adapter.InformationCenterRecyclerViewAdpater;

public class InformationCenterActivity extends BaseActivity {

    /**
     * Opens this screen from any Context and passes no extras.
     */
    public static void startActivity(Context mContext) {
        Intent intent = new Intent(mContext, InformationCenterActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_information_center;
    }

    @Override
    protected void initToolBar() {
        setTitleBack();
        setCenterTitle(getResources().getString(R.string.navi_information));
    }

    @Override
    protected void initDatas() {
        // Seven entries are added, so the adapter is given a list of size seven.
        mArrayList.add("");
        mArrayList.add("");
        mArrayList.add("");
        mArrayList.add("");
        mArrayList.add("");
        mArrayList.add("");
        mArrayList.add("");

    }

    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerview;
    /**
     * Shared by initDatas, which fills it, and by configViews, which passes this same list object
     * to the adapter.
     */
    private ArrayList<String> mArrayList = new ArrayList<>();
    @Override
    protected void configViews() {
        // A LinearLayoutManager with default settings lays the rows out vertically in one column.
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        InformationCenterRecyclerViewAdpater informationCenterRecyclerViewAdpater = new InformationCenterRecyclerViewAdpater(mArrayList);
        mRecyclerview.setAdapter(informationCenterRecyclerViewAdpater);
    }


}
