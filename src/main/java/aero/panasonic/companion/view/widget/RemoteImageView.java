package aero.panasonic.companion.view.widget;

import aero.panasonic.companion.di.ContainerManager;
import aero.panasonic.companion.model.media.Image;
import aero.panasonic.companion.model.media.ImageHelper;
import aero.panasonic.companion.model.media.ImageSource;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

/**
 * An image view that shows the image of an image set that fits its own size best. The request
 * waits for the view to be laid out, since the size decides which image is loaded.
 */
public class RemoteImageView extends AppCompatImageView {

    private final Picasso picasso;
    private final ImageHelper imageHelper;

    private List<Image> pendingImages;
    private String pendingUrl;
    private boolean pendingCenterCrop;

    public RemoteImageView(Context context, AttributeSet attrs, Picasso picasso, ImageHelper imageHelper) {
        super(context, attrs);
        this.picasso = picasso;
        this.imageHelper = imageHelper;
    }

    /**
     * Inflated without the module's layout factory, the view takes its collaborators from the
     * component.
     */
    public RemoteImageView(Context context, AttributeSet attrs) {
        this(context, attrs, ContainerManager.getInstance().getComponent().getPicasso(),
                ContainerManager.getInstance().getComponent().getImageHelper());
    }

    public void setImageRequest(ImageSource imageSource) {
        setImageRequest(imageSource, false);
    }

    /**
     * @param centerCrop crop the image to fill the view instead of fitting it inside.
     */
    public void setImageRequest(ImageSource imageSource, boolean centerCrop) {
        setImageRequest(imageSource != null ? imageSource.getImages() : null, centerCrop);
    }

    public void setImageRequest(List<Image> images) {
        setImageRequest(images, false);
    }

    /**
     * Loads one image by its URL, scaled to fit inside the view. An empty URL clears the view.
     */
    public void setImageURL(String url) {
        picasso.cancelRequest(this);
        setImageDrawable(null);
        pendingImages = null;
        pendingUrl = TextUtils.isEmpty(url) ? null : url;
        pendingCenterCrop = false;
        if (pendingUrl == null) {
            return;
        }
        if (getWidth() > 0 && getHeight() > 0) {
            load();
        } else {
            requestLayout();
        }
    }

    private void setImageRequest(List<Image> images, boolean centerCrop) {
        picasso.cancelRequest(this);
        setImageDrawable(null);
        pendingUrl = null;
        pendingImages = images;
        pendingCenterCrop = centerCrop;
        if (getWidth() > 0 && getHeight() > 0) {
            load();
        } else {
            requestLayout();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if ((pendingImages != null || pendingUrl != null) && getWidth() > 0 && getHeight() > 0) {
            load();
        }
    }

    private void load() {
        List<Image> images = pendingImages;
        pendingImages = null;
        String url = pendingUrl != null ? pendingUrl : imageHelper.getTargetImage(getWidth(), getHeight(), images);
        pendingUrl = null;
        if (TextUtils.isEmpty(url)) {
            return;
        }
        RequestCreator request = picasso.load(url).resize(getWidth(), getHeight());
        if (pendingCenterCrop) {
            request.centerCrop();
        } else {
            request.centerInside();
        }
        request.into(this);
    }
}
