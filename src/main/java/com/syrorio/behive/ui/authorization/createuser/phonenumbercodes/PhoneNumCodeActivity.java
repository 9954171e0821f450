/*
 * Screen that lists dialing codes and hands the tapped one back to the activity that started it.
 * onCreate asks the presenter for the list. The presenter answers through showPhoneNumCodes, which
 * builds the RecyclerView adapter with this activity as its click listener. A tap stores RESULT_OK
 * with the chosen PhoneNumCode under PHONE_CODE_KEY and finishes. The system back key and the back
 * view both set RESULT_CANCELED before leaving.
 */
package com.syrorio.behive.ui.authorization.createuser.phonenumbercodes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.syrorio.behive.R;
import com.syrorio.behive.common.base.BaseActivity;
import com.syrorio.behive.common.baseadapter.BaseAdapter;
import com.syrorio.behive.data.model.clean.phonenumcode.PhoneNumCode;
import com.syrorio.behive.ui.authorization.createuser.phonenumbercodes.adapter.PhoneNumCodeListAdapter;

import java.util.List;

public class PhoneNumCodeActivity extends BaseActivity implements PhoneNumCodeView, BaseAdapter.OnItemClickListener<PhoneNumCode> {

    /**
     * Extra key under which the chosen code travels in the result intent, so the caller must read
     * it with this same constant.
     */
    public final static String PHONE_CODE_KEY = "phoneCodeKey";

    /**
     * The result set below only reaches a caller that started this intent for a result.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, PhoneNumCodeActivity.class);
    }

    @InjectPresenter
    PhoneNumCodePresenter presenter;

    @BindView(R.id.recycler_view) RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_number_codes);
        // This dereferences presenter, so injection must be done by the time super.onCreate
        // returns. If no view is attached yet, the view state keeps the list and delivers it when
        // one attaches.
        presenter.init();
    }

    @Override
    public void showPhoneNumCodes(@NonNull List<PhoneNumCode> phoneNumCodes) {
        setupAdapter(phoneNumCodes);
    }

    /**
     * Each call builds a fresh adapter over the given list and a vertical layout with dividers.
     * Taps are routed back to onItemClicked because the listener is this activity.
     */
    private void setupAdapter(@NonNull List<PhoneNumCode> phoneNumCodes) {
        PhoneNumCodeListAdapter adapter = new PhoneNumCodeListAdapter(phoneNumCodes, this);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);
    }

    @Override
    public void onItemClicked(PhoneNumCode item, int position) {
        // The result is set before finish so it is in place when the activity closes and is
        // delivered to the caller.
        returnActivityResultOk(item);
        finish();
    }

    private void returnActivityResultOk(PhoneNumCode phoneNumCode) {
        Intent intent = new Intent();
        intent.putExtra(PHONE_CODE_KEY, phoneNumCode);
        setResult(Activity.RESULT_OK, intent);
    }

    /**
     * The empty intent carries no PHONE_CODE_KEY extra, so on cancel the caller finds no code.
     */
    private void returnActivityResultCancel() {
        Intent intent = new Intent();
        setResult(Activity.RESULT_CANCELED, intent);
    }

    @Override
    public void onBackPressed() {
        // The result is set before super because the default back handling finishes the activity.
        returnActivityResultCancel();
        super.onBackPressed();
    }

    @OnClick(R.id.back)
    void onBackClicked() {
        returnActivityResultCancel();
        finish();
    }

}
