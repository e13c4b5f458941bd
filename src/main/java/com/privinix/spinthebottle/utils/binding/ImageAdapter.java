/*
 * Binds images into views for the game UI: player photos, avatars, store and gift art, skins,
 * zodiac signs and achievement level indicators. Photo requests go through startPhotoRequest. It
 * swaps in the bundled default picture when the url is empty or the user is on the own user's
 * blocked list, and the caller then adds resize, tag and cache options before Picasso loads the
 * result. Store, gift, bottle and achievement art go through loadImage. It fills a server url
 * template with the item name and a pixel size taken from Assets and scaled by PhysicalModel. All
 * collaborators are injected in the constructor and shared by every call.
 */
package com.privinix.spinthebottle.utils.binding;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.privinix.spinthebottle.Bottle;
import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.api.data.ChangeGameItem;
import com.privinix.spinthebottle.api.data.Player;
import com.privinix.spinthebottle.api.data.assets.StoreGoods;
import com.privinix.spinthebottle.model.PhysicalModel;
import com.privinix.spinthebottle.model.content.PlayerHolder;
import com.privinix.spinthebottle.model.game.OwnUserInfo;
import com.privinix.spinthebottle.utils.Assets;
import com.privinix.spinthebottle.utils.Utils;
import com.privinix.spinthebottle.utils.Zodiac;
import com.privinix.spinthebottle.utils.image.ResizeAndCropTransformation;
import com.privinix.spinthebottle.utils.image.RotateTranformation;
import com.privinix.spinthebottle.utils.image.RoundTransformation;
import com.privinix.spinthebottle.utils.image.TagTransformation;
import com.privinix.spinthebottle.view.DjProgressView;
import com.google.android.flexbox.FlexboxLayout;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.Calendar;
import java.util.List;

public class ImageAdapter {

    PhysicalModel physicalModel;
    Utils utils;
    Assets assets;
    Resources res;
    PlayerHolder playerHolder;
    OwnUserInfo ownInfo;
    Context context;

    /**
     * Each tag is created once and reused by every request of its kind.
     */
    private final TagTransformation playerTag = new TagTransformation("player");
    private final TagTransformation friendTag = new TagTransformation("friend");
    private final TagTransformation djTag = new TagTransformation("dj");
    private final TagTransformation profileTag = new TagTransformation("profile");
    private final TagTransformation videoPreviewTag = new TagTransformation("videoPreview");

    /**
     * Pixel bounds read once from dimension resources; Assets.getStoreItemSize fits gifts inside
     * the first, and bottles and achievement art inside the second.
     */
    private final int giftStoreSize;
    private final int bottleStoreSize;

    public ImageAdapter() {
        // Injection must run first, because the two reads below use the injected res field.
        Bottle.component.inject(this);

        giftStoreSize = res.getDimensionPixelSize(R.dimen.size_gift_store);
        bottleStoreSize = res.getDimensionPixelSize(R.dimen.size_bottle_store);
    }

    /**
     * Crops to a square of 121.5 physical units as scaled by PhysicalModel. NO_STORE keeps the
     * result out of Picasso's disk cache, and HIGH priority puts it ahead of lower-priority
     * requests.
     */
    public void loadPhoto(ImageView imageView, String url, String userId) {
        float playerHeight = physicalModel.getRealSize(121.5f);
        float playerWidth = physicalModel.getRealSize(121.5f);
        ResizeAndCropTransformation resize = new ResizeAndCropTransformation(playerHeight, playerWidth);
        startPhotoRequest(context, url, userId)
                .error(R.drawable.player_default_pic)
                .transform(resize)
                .transform(playerTag)
                .networkPolicy(NetworkPolicy.NO_STORE)
                .priority(Picasso.Priority.HIGH)
                .into(imageView);
    }

    /**
     * True when the url is an empty string or userId is in the blocked list. A null url is not
     * caught here and goes on to Picasso. A null blocked list leaves only the url test.
     */
    private boolean useDefaultPhoto(String url, String userId) {
        List<String> blockedUsers = ownInfo.getBlockedUsers();
        boolean hasProblemWithLoad = (url != null && url.isEmpty());
        boolean havePrivacy = blockedUsers != null && ownInfo.getBlockedUsers().contains(userId);
        return hasProblemWithLoad || havePrivacy;
    }

    private RequestCreator startPhotoRequest(Context context, String url, String userId) {
        Picasso picasso = Picasso.with(context);
        return useDefaultPhoto(url, userId) ? picasso.load(R.drawable.player_default_pic) : picasso.load(url);
    }

    /**
     * A missing photo shows the small unknown avatar at once, with no request; otherwise the photo
     * is loaded with a null user id.
     */
    public void setGameAvatar(ImageView imageView, ChangeGameItem item) {
        String photo = item.getUserPhoto();
        if (photo == null) {
            imageView.setImageResource(R.drawable.unknown_avatar_small);
            return;
        }
        setGameAvatar(imageView, photo, null);
    }

    /**
     * The crop size comes from the view's layout params, so these must hold concrete pixel sizes;
     * WRAP_CONTENT or MATCH_PARENT would pass their negative constants.
     */
    public void setGameAvatar(ImageView imageView, String url, String id) {
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        ResizeAndCropTransformation resize = new ResizeAndCropTransformation(layoutParams.width, layoutParams.height);
        startPhotoRequest(imageView.getContext(), url, id)
                .transform(resize)
                .transform(friendTag)
                .networkPolicy(NetworkPolicy.NO_STORE)
                .priority(Picasso.Priority.HIGH)
                .placeholder(R.drawable.player_friend_default)
                .error(R.drawable.player_default_pic)
                .into(imageView);
    }

    /**
     * The base size from Assets is scaled and rounded to whole pixels for the url, so a base of
     * 100 x 80 scaled by 1.5 requests 150 x 120.
     */
    public void setGiftImage(ImageView imageView, String name) {
        RectF size = assets.getImageSize(name);
        RequestCreator request = loadImage(name, Math.round(physicalModel.getRealSize(size.width())), Math.round(physicalModel.getRealSize(size.height())));
        request.into(imageView);
    }

    /**
     * An empty or null name leaves the view untouched. Gifts get a placeholder for loading and
     * errors; bottles are rotated 45 degrees. Any other prefix loads nothing.
     */
    public void setGiftStoreImage(ImageView imageView, String name) {
        if (TextUtils.isEmpty(name)) return;

        Point point = new Point();
        // The name prefix tells gifts ("g_") from bottles ("b_")
        switch (name.substring(0, 2)) {
            case "g_":
                assets.getStoreItemSize(name, point, giftStoreSize);
                loadImage(name, point.x, point.y)
                        .placeholder(R.drawable.present_placeholder)
                        .error(R.drawable.present_placeholder)
                        .into(imageView);
                break;
            case "b_":
                assets.getStoreItemSize(name, point, bottleStoreSize);
                loadImage(name, point.x, point.y)
                        .transform(new RotateTranformation(45f))
                        .into(imageView);
        }
    }

    /**
     * A bottle name for which Assets returns no data leaves the view as it is.
     */
    public void setBottleImage(ImageView imageView, String bottleName) {
        StoreGoods data = assets.getBottleData(bottleName);
        if (data == null) return;
        String name = data.getStoreImage();
        RectF size = assets.getImageSize(name);
        RequestCreator request = loadImage(name, Math.round(physicalModel.getRealSize(size.width())), Math.round(physicalModel.getRealSize(size.height())));
        request.into(imageView);
    }

    /**
     * Fills the ${name}, ${width} and ${height} slots, so "g_rose" at 150 x 120 puts g_rose, 150
     * and 120 into the url. The injected context is used here, not the view's.
     */
    private RequestCreator loadImage(String name, int width, int height) {
        String url = assets.getImagesUrlTemplate().replace("${name}", name).replace("${width}", String.valueOf(width)).replace("${height}", String.valueOf(height));
        return Picasso.with(context).load(url);
    }

    /**
     * Clamps id into -1..6 first, so 10 becomes 6 and picks ui_music_player_8, while -5 becomes -1
     * and picks ui_music_player_1.
     */
    public void setPlayerSkin(ImageView imageView, int id) {
        if (id < -1) id = -1;
        if (id > 6) id = 6;
        // Skin drawables are numbered from 1, so the clamped id is shifted by 2
        id = res.getIdentifier("ui_music_player_" + (id + 2), "drawable", imageView.getContext().getPackageName());
        // getIdentifier returns 0 when no drawable has that name, and then the current image is
        // kept.
        if (id > 0) {
            imageView.setImageResource(id);
        }
    }

    public void setDjAvatar(ImageView view, String url, String id) {
        int size = res.getDimensionPixelSize(R.dimen.size_dj_overlay);
        setMediaAvatar(view, url, id, size);
    }

    public void setVjAvatar(ImageView view, String url, String id) {
        int size = res.getDimensionPixelSize(R.dimen.absolute_player_width);
        setMediaAvatar(view, url, id, size);
    }

    /**
     * Uses the same default-picture rule as startPhotoRequest, written inline. Picasso applies
     * transformations in the order they are added, so the crop to a maxSize square runs before
     * RoundTransformation.
     */
    private void setMediaAvatar(ImageView view, String url, String id, int maxSize) {
        Picasso picasso = Picasso.with(view.getContext());
        RequestCreator request = useDefaultPhoto(url, id) ? picasso.load(R.drawable.player_default_pic) : picasso.load(url);
        request.error(R.drawable.player_default_pic)
                .transform(new ResizeAndCropTransformation((float) maxSize, (float) maxSize))
                .transform(new RoundTransformation())
                .transform(djTag)
                .into(view);
    }

    /**
     * Both song setters invalidate after the update, so the view redraws with the new value.
     */
    public void setSongProgress(DjProgressView view, float progress) {
        view.setProgress(progress);
        view.invalidate();
    }

    public void setSongLoading(DjProgressView view, float loading) {
        view.setLoading(loading);
        view.invalidate();
    }

    public void setVideoPreview(ImageView view, String url) {
        Picasso.with(view.getContext())
                .load(url)
                .transform(videoPreviewTag)
                .into(view);
    }

    public void setImageResource(ImageView view, int res) {
        view.setImageResource(res);
    }

    public void setBackground(View view, int res) {
        view.setBackgroundResource(res);
    }

    public void setProfilePhoto(ImageView imageView, String url, String id) {
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        ResizeAndCropTransformation resize = new ResizeAndCropTransformation(layoutParams.width, layoutParams.height);
        startPhotoRequest(imageView.getContext(), url, id)
                .transform(resize)
                .transform(profileTag)
                .networkPolicy(NetworkPolicy.NO_STORE)
                .priority(Picasso.Priority.HIGH)
                .placeholder(R.drawable.player_friend_default)
                .error(R.drawable.player_default_pic)
                .into(imageView);
    }

    /**
     * Calendar.MONTH counts from 0, hence the +1 to get 1 to 12, and the date is read in the
     * device's default time zone. The first sign that includes the date wins; if none does, the
     * view keeps its image.
     */
    public void setZodiacPicture(ImageView imageView, long epoch) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(epoch);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        for (Zodiac sign : Zodiac.values()) {
            if (sign.includes(day, month)) {
                imageView.setImageResource(sign.getPictureRes());
                break;
            }
        }
    }

    /**
     * Goes through setGiftStoreImage, so the image name's prefix picks gift or bottle handling.
     */
    public void setLevelGift(ImageView imageView, int level) {
        String image = assets.getLevelGiftData(level).getStoreImage();
        if (!TextUtils.isEmpty(image)) {
            setGiftStoreImage(imageView, image);
        }
    }

    /**
     * && binds tighter than the ternary. When male is false and a player is held, that player's
     * gender is used; otherwise the own user's is. The returned value is then used as an image
     * name, sized within bottleStoreSize.
     */
    public void setAchvImage(ImageView imageView, String item, int level, boolean male) {
        boolean targetMale;
        Player player = playerHolder.getPlayer();
        targetMale = player != null && !male ? player.male : ownInfo.isMale();
        String url = assets.getAchievementImage(item, level, targetMale);
        Point point = new Point();
        assets.getStoreItemSize(url, point, bottleStoreSize);
        loadImage(url, point.x, point.y).into(imageView);
    }

    /**
     * A value of -1 hides every indicator. Otherwise child i is enabled when i <= value, so with 5
     * levels and value 2 the first three are enabled and the last two disabled. Missing children
     * are created as wrap-content flexbox items, and hidden ones are reused. Children must be
     * ImageViews for the cast.
     */
    public void setAchievementLevel(ViewGroup viewGroup, String name, int value) {
        if (value == -1) {
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                viewGroup.getChildAt(i).setVisibility(View.GONE);
            }
            return;
        }

        int maxLevel = assets.getAchievementLevels(name);
        for (int i = 0; i < maxLevel; i++) {
            ImageView child = ((ImageView) viewGroup.getChildAt(i));
            if (child == null) {
                child = new ImageView(viewGroup.getContext());
                child.setLayoutParams(new FlexboxLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                viewGroup.addView(child);
            } else if (child.getVisibility() == View.GONE) {
                child.setVisibility(View.VISIBLE);
            }
            child.setImageResource(i <= value ? R.drawable.level_achievement_enable : R.drawable.level_achievement_disable);
        }
        // Clamping means getChildAt below is never called with a negative index.
        maxLevel = maxLevel > 0 ? maxLevel : 0;

        // Hide the indicators left over from achievements with more levels
        for (int i = maxLevel; i < viewGroup.getChildCount(); i++) {
            viewGroup.getChildAt(i).setVisibility(View.GONE);
        }
    }
}
