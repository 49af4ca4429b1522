/*
 * Runs one of five jobs on MassiveDialFragment, chosen by mode. Mode 0 pushes getCrpList into the
 * dial adapter unless the RecyclerView is computing a layout, in which case it reposts itself as
 * mode 1. Mode 1 sets the list without that check. Mode 2 fetches theme info and posts a non-empty
 * result as DIAL_VEEPOO_LIST. Mode 3 turns on load-more. Any other mode shows a push-error toast
 * and, in MainActivity, re-enables touch.
 */
package com.dradanor.orunningplus.function.main.clockface;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradanor.orunningplus.OSportApplication;
import com.dradanor.orunningplus.databinding.FragmentClockFaceBinding;
import com.dradanor.orunningplus.function.main.MainActivity;
import com.dradanor.orunningplus.utils.CommonUtils;
import com.dradanor.orunningplus.utils.DateUtils;
import com.dradanor.orunningplus.utils.AppLogger;
import com.dradanor.orunningplus.AppContextHolder;
import event.EventMessage;
import app.util2.PackageUtils;
import com.veepoo.protocol.model.TUiTheme;
import res.StringRes;

import java.util.List;

public final class MassiveDialRunnable implements Runnable {
    private final MassiveDialFragment fragment;
    private final int mode;
    @Override
    public final void run() {
        MassiveDialFragment dialFragment = this.fragment;
        switch (this.mode) {
            case 0:
                // RecyclerView throws an IllegalStateException when its adapter is changed during
                // layout computation, so the data is swapped only when no layout is in progress.
                boolean res = Boolean.valueOf(((FragmentClockFaceBinding) dialFragment.getMBind()).recyclerView.isComputingLayout());
                if (!res) {
                    BaseQuickAdapter baseQuickAdapter = dialFragment.getMCRPDialAdapter();
                    if (baseQuickAdapter != null) {
                        baseQuickAdapter.setNewData(dialFragment.getCrpList());
                    }

                    // Stays null when the adapter or its data is null, so the log line then prints
                    // "null" instead of a count.
                    Integer size = null;
                    BaseQuickAdapter adapter = dialFragment.getMCRPDialAdapter();
                    if (adapter != null) {
                        List data = adapter.getData();
                        if (data != null) {
                            size = data.size();
                        }
                    }
                    AppLogger.logDebug("crp 表盘接收 " + size);
                } else {
                    // the list is still laying out, retry on the next frame
                    Looper looper = Looper.getMainLooper();
                    // The retry uses mode 1, which does not check isComputingLayout again, so the
                    // data is set after at most one delay.
                    Runnable runnable = new MassiveDialRunnable(dialFragment, 1);
                    Handler handler = new Handler(looper);
                    // At 60 frames per second one frame lasts 1000 / 60, about 16.7 ms, so 16 ms
                    // waits roughly one frame.
                    long delayValue = 16;
                    handler.postDelayed(runnable, delayValue);

                }

                break;
            case 1: {
                BaseQuickAdapter baseQuickAdapter = dialFragment.getMCRPDialAdapter();
                if (baseQuickAdapter != null) {
                    baseQuickAdapter.setNewData(dialFragment.getCrpList());
                }

                AppLogger.logDebug("crp 表盘接收 延迟处理数据");

                break;
            }
            case 2: {
                CommonUtils commonUtils = DateUtils.NestedUtils;
                String packageName = PackageUtils.getPackageName(OSportApplication.contextHolder, commonUtils);
                // The version code is turned into a string here and passed with the package name,
                // device number and test version to getThemeInfo.
                String versionCode = String.valueOf(commonUtils.getVersionCode(AppContextHolder.getAppContext()));
                String key = dialFragment.getDeviceNumber();
                String string = dialFragment.getDeviceTestVersion();
                List<TUiTheme> list = dialFragment.getUiServerHttpUtil().getThemeInfo(dialFragment.getUiData(), key, string, packageName, versionCode);
                // A null or empty result posts nothing, so DIAL_VEEPOO_LIST subscribers only
                // receive non-empty lists. The log call after this block runs in either case.
                if (list != null && !list.isEmpty()) {
                    app.callbacks.EventBus.getDefault().post(new EventMessage("DIAL_VEEPOO_LIST", list));

                }
                com.jieli.component.utils.ComponentUtilsAliases.y("获取基本信息==", list);

                break;
            }
            case 3: {
                // Set before the adapter null check, so the fragment is marked as loading more
                // even when no adapter exists.
                dialFragment.setLoadingMore(true);
                BaseQuickAdapter baseQuickAdapter = dialFragment.getMCRPDialAdapter();
                if (baseQuickAdapter != null) {
                    Boolean booleanObj = Boolean.TRUE;
                    baseQuickAdapter.setEnableLoadMore(booleanObj);
                }

                break;
            }
            default:
                // Touch is re-enabled only when the host
                // is MainActivity; otherwise only the toast is shown.
                Toast.makeText(dialFragment.getContext(), dialFragment.getString(StringRes.watchpusherror), Toast.LENGTH_LONG).show();
                // getActivity returns null when the fragment is detached; the instanceof test then
                // fails and touch stays as it was.
                FragmentActivity activity = dialFragment.getActivity();
                if (activity instanceof MainActivity) {
                    MainActivity mainActivity = (MainActivity) activity;
                    mainActivity.touchEnabled = true;

                }

                break;
        }
    }

    public MassiveDialRunnable(MassiveDialFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
