/*
 * Decides whether to prompt the user to rate the app, using an "is_commented" flag kept in the
 * private "rate" preferences. showIfNeeded shows an AlertDialog prompt only when none is already
 * open and the flag is unset. The prompt's positive button calls goToMarket, which sets the flag
 * and opens the market listing for the app's own package. showExitDialog separately shows a bottom
 * exit dialog fragment.
 */
package com.lordavia.core.rate;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;

import com.lordavia.core.R;
import com.lordavia.core.market.MarketHelper;
import com.lordavia.core.ui.dialog.BottomExitDialogFragment;

import java.lang.ref.WeakReference;

public class RateHelper {
    /**
     * Static, so it is shared by every context. showCommentDialog sets it, and only the dialog's
     * dismiss listener clears it.
     */
    private static boolean dialogShowing = false;

    //去市场评论
    public static void goToMarket(Context context) {
        // The flag is stored before the market is opened, so it is already saved whatever
        // openMarket then does.
        setCommented(context, true);
        MarketHelper.getInstance().openMarket(context, context.getPackageName());
        // Only contexts that implement RateCallback are told about the rating.
        if (context instanceof RateCallback) {
            ((RateCallback) context).onRated();
        }
    }


    /**
     * 显示退出对话框
     *
     * @param appCompatActivity 继承AppCompatActivity的界面
     * @param comment           对话框要显示的文字
     */
    public static void showExitDialog(AppCompatActivity appCompatActivity, String comment) {
        BottomExitDialogFragment.newInstance(comment)
                .show(appCompatActivity.getSupportFragmentManager(), "BottomExitDialogFragment");

    }


    //如果没有评论过，就显示评论对话框
    public static void showIfNeeded(WeakReference<Context> weakRef) {
        Context context = weakRef.get();
        // A cleared reference makes this a no-op.
        if (context != null && !dialogShowing && isNotCommented(context)) {
            showCommentDialog(context);
        }
    }

    /**
     * 判断是否已经评论过（或无需评论）
     *
     * @return 已评论或无需评论时返回 true
     */
    public static boolean isCommented(Context context) {
        // The stored flag is read only when the market or rating is enabled; with both disabled,
        // no prompt is ever due.
        if (!MarketHelper.getInstance().isMarketEnabled() && !MarketHelper.getInstance().isRateEnabled())
            return true;
        return getPrefs(context).getBoolean("is_commented", false);
    }

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("rate", Context.MODE_PRIVATE);
    }

    private static void setCommented(Context context, boolean commented) {
        getPrefs(context).edit().putBoolean("is_commented", commented).apply();
    }

    //是否没有被评论
    private static boolean isNotCommented(Context context) {
        return !isCommented(context);
    }

    private static void showCommentDialog(final Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_comment_dialog, null);
        new AlertDialog.Builder(context)
                .setView(contentView)
                .setPositiveButton(R.string.goto_now, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        goToMarket(context);
                    }
                })
                .setNegativeButton(R.string.no_thanks, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    public void onDismiss(DialogInterface dialog) {
                        dialogShowing = false;
                    }
                })
                .show();
        // Raised after show(), so later showIfNeeded calls skip until onDismiss lowers it.
        dialogShowing = true;
    }

    public interface RateCallback {
        void onRated();
    }
}
