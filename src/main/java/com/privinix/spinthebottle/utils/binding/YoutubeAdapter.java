/*
 * Puts an embedded video player inside a FrameLayout by loading a bundled HTML page into a
 * WebView. The constructor injects dependencies and reads the page once into youtubeHtml.
 * setYoutubeVideo creates or reuses the WebView, wires it to the injected YoutubePlayer as a
 * JavaScript bridge, and then loads the page. releaseWebView takes apart whatever WebView the
 * player currently holds. The YoutubePlayer object is shared between both paths: it is the bridge
 * object, the holder of the WebView, and the gate that decides whether anything is shown.
 */
package com.privinix.spinthebottle.utils.binding;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.privinix.spinthebottle.Bottle;
import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.model.YoutubePlayer;
import com.privinix.spinthebottle.model.content.PlayerHolder;
import com.privinix.spinthebottle.utils.ContentUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import javax.inject.Inject;

public class YoutubeAdapter {

    /**
     * These fields are filled by Bottle.component.inject in the constructor, so they stay null
     * until that call returns. They are package-private because the members injector assigns them
     * directly.
     */
    @Inject
    YoutubePlayer youtubePlayer;
    @Inject
    Resources res;
    @Inject
    ContentUtils contentUtils;
    @Inject
    Context context;
    @Inject
    PlayerHolder playerHolder;

    /**
     * Holds the whole raw page after construction. It stays null if reading the resource threw an
     * IOException.
     */
    private String youtubeHtml;

    /**
     * Injection must run first because res is needed to open the raw resource. Each byte read is
     * appended as one char, so the page is read and converted byte by byte. The stream is closed
     * only on the success path.
     */
    YoutubeAdapter() {
        Bottle.component.inject(YoutubeAdapter.this);

        InputStream inputStream = res.openRawResource(R.raw.youtube);
        StringBuilder htmlBuilder = new StringBuilder();
        try {
            int bufferValue;
            while ((bufferValue = inputStream.read()) != -1) {
                htmlBuilder.append((char) bufferValue);
            }
            inputStream.close();

            youtubeHtml = htmlBuilder.toString();
        } catch (IOException e) {
            Log.e("YoutubePlayer", "Can't read youtube.html", e);
        }
    }

    /**
     * Does nothing unless id is non-empty and youtubePlayer reports it is playing. Each call
     * re-applies the chrome client, settings, bridge and touch listener, even when the WebView is
     * reused.
     */
    public void setYoutubeVideo(FrameLayout layout, String id) {
        if (!TextUtils.isEmpty(id) && youtubePlayer.isPlaying()) {
            final WebView youtubeVideoView;
            // The first child of the layout is treated as the player view. Any existing child at
            // index 0 is assumed to be a WebView and is cast without a check.
            if (layout.getChildAt(0) == null) {
                youtubeVideoView = new WebView(context);
                youtubeVideoView.setBackgroundColor(Color.BLACK);
                youtubeVideoView.setVerticalScrollBarEnabled(false);
                youtubeVideoView.setHorizontalScrollBarEnabled(false);
                youtubeVideoView.setClickable(false);
                youtubeVideoView.setFocusable(false);
                youtubeVideoView.setFocusableInTouchMode(false);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                youtubeVideoView.setLayoutParams(params);
                layout.addView(youtubeVideoView);
            } else {
                youtubeVideoView = (WebView) layout.getChildAt(0);
            }
            // Routes page console output and JavaScript alerts to the debug log. Alerts still fall
            // through to the default handling.
            youtubeVideoView.setWebChromeClient(new WebChromeClient() {
                @Override
                public boolean onConsoleMessage(ConsoleMessage cmsg) {
                    Log.d("YoutubePlayer", String.format(Locale.ENGLISH, "%s: %s", cmsg
                            .sourceId(), cmsg.message()));
                    return true;
                }

                @Override
                public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                    Log.d("YoutubePlayer", message);
                    return super.onJsAlert(view, url, message, result);
                }
            });
            WebSettings webSettings = youtubeVideoView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            // setMediaPlaybackRequiresUserGesture exists from API 17. On those versions it lets
            // the page start playback without a tap.
            if (Build.VERSION.SDK_INT >= 17) {
                webSettings.setMediaPlaybackRequiresUserGesture(false);
            }

            // Exposes youtubePlayer to the page's JavaScript under the name jsInterface. The
            // player also keeps a reference to this view, which releaseWebView later reads back.
            youtubeVideoView.addJavascriptInterface(youtubePlayer, "jsInterface");
            youtubePlayer.attachWebView(youtubeVideoView);
            // The listener consumes every touch, so the page never receives input. Instead, any
            // touch clears the current player in playerHolder and switches to the video content
            // view.
            youtubeVideoView.setOnTouchListener((v, event) -> {
                playerHolder.setPlayer(null);
                contentUtils.showVideoContent();
                return true;
            });

            // A width of zero means the view has not been laid out yet. In that case the load is
            // posted to run after the pending layout pass, so the page starts at its real size.
            if (youtubeVideoView.getMeasuredWidth() != 0) {
                loadYoutubeScript(youtubeVideoView);
            } else {
                youtubeVideoView.post(() -> loadYoutubeScript(youtubeVideoView));
            }
        }
    }

    /**
     * Loads the stored HTML with a fixed base URL, which relative references and the page origin
     * resolve against. The mime type is left null, and utf-8 is passed as the encoding.
     */
    private void loadYoutubeScript(WebView youtubeVideoView) {
        try {
            youtubeVideoView.loadDataWithBaseURL("http://videoplayer.example/youtube.html", youtubeHtml,
                    null, "utf-8", null);
        } catch (NullPointerException e) {
        }
    }

    /**
     * Works on the view held by youtubePlayer, not on any layout. It removes the bridge, the
     * chrome client and the touch listener before destroy, because the WebView cannot be used
     * after destroy. Only then does it tell the player to release.
     */
    public void releaseWebView() {
        WebView youtubeVideoView = youtubePlayer.getWebView();
        if (youtubeVideoView != null) {
            youtubeVideoView.removeJavascriptInterface("jsInterface");
            youtubeVideoView.setWebChromeClient(null);
            youtubeVideoView.setOnTouchListener(null);
            youtubeVideoView.removeAllViews();
            if (youtubeVideoView.getParent() instanceof ViewGroup) {
                ((ViewGroup) youtubeVideoView.getParent()).removeView(youtubeVideoView);
            }
            youtubeVideoView.destroy();
            youtubePlayer.release();
        }
    }

}
