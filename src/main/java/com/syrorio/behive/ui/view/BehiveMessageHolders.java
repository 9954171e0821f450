package com.syrorio.behive.ui.view;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrorio.behive.R;
import com.syrorio.behive.data.model.clean.message.Message;
import com.syrorio.behive.data.model.clean.user.User;
import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.commons.models.MessageContentType;
import com.stfalcon.chatkit.utils.DateFormatter;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Which holder and layout show each row of the chat's message list. A message matching a
 * registered content type (asked in registration order) gets that type's holder; otherwise a
 * message with an image URL gets the image holder and any other the text holder. Each comes in an
 * incoming and an outgoing variant: outgoing when the message's user is the list's sender. Dates
 * between days get the date header layout, whose TextView messageText shows the date.
 * <p>
 * Holders are made by reflection through their (View, User) constructor, given the current user,
 * or else their (View) constructor.
 */
public class BehiveMessageHolders {

    /**
     * View types: a registered content type is its own byte value for incoming rows and its
     * negative for outgoing ones; the built-in rows use values no byte can take.
     */
    private static final int VIEW_TYPE_DATE_HEADER = 130;
    private static final int VIEW_TYPE_TEXT_MESSAGE = 131;
    private static final int VIEW_TYPE_IMAGE_MESSAGE = 132;

    private final User currentUser;
    private final List<ContentTypeConfig> contentTypes = new ArrayList<>();

    private HolderConfig incomingTextConfig;
    private HolderConfig outcomingTextConfig;
    private HolderConfig incomingImageConfig;
    private HolderConfig outcomingImageConfig;
    @LayoutRes
    private int dateHeaderLayout;

    public BehiveMessageHolders(User currentUser) {
        this.currentUser = currentUser;
    }

    /**
     * Decides, for a message, whether it has content of a given type.
     */
    public interface ContentChecker<M extends IMessage> {
        boolean hasContentFor(M message, byte type);
    }

    /**
     * Shows messages for which checker answers true for type with the given holders and layouts.
     * type must not be 0, and each type may be registered once.
     */
    public BehiveMessageHolders registerContentType(byte type,
                                                    Class<? extends BaseMessageViewHolder> incomingHolder, @LayoutRes int incomingLayout,
                                                    Class<? extends BaseMessageViewHolder> outcomingHolder, @LayoutRes int outcomingLayout,
                                                    ContentChecker contentChecker) {
        if (type == 0) {
            throw new IllegalArgumentException("content type must not be 0");
        }
        for (ContentTypeConfig config : contentTypes) {
            if (config.type == type) {
                throw new IllegalArgumentException("content type " + type + " is already registered");
            }
        }
        contentTypes.add(new ContentTypeConfig(type,
                new HolderConfig(incomingHolder, incomingLayout),
                new HolderConfig(outcomingHolder, outcomingLayout),
                contentChecker));
        return this;
    }

    public BehiveMessageHolders setIncomingTextConfig(Class<? extends BaseMessageViewHolder> holder, @LayoutRes int layout) {
        incomingTextConfig = new HolderConfig(holder, layout);
        return this;
    }

    public BehiveMessageHolders setOutcomingTextConfig(Class<? extends BaseMessageViewHolder> holder, @LayoutRes int layout) {
        outcomingTextConfig = new HolderConfig(holder, layout);
        return this;
    }

    public BehiveMessageHolders setIncomingImageConfig(Class<? extends BaseMessageViewHolder> holder, @LayoutRes int layout) {
        incomingImageConfig = new HolderConfig(holder, layout);
        return this;
    }

    public BehiveMessageHolders setOutcomingImageConfig(Class<? extends BaseMessageViewHolder> holder, @LayoutRes int layout) {
        outcomingImageConfig = new HolderConfig(holder, layout);
        return this;
    }

    public BehiveMessageHolders setDateHeaderLayout(@LayoutRes int layout) {
        dateHeaderLayout = layout;
        return this;
    }

    /**
     * The view type of a list item: a message (IMessage) or a date header (Date). senderId is the
     * id of the user whose messages are outgoing.
     */
    @SuppressWarnings("unchecked")
    public int getViewType(Object item, String senderId) {
        if (!(item instanceof IMessage)) {
            return VIEW_TYPE_DATE_HEADER;
        }
        IMessage message = (IMessage) item;
        boolean outgoing = message.getUser() != null && message.getUser().getId() != null
                && message.getUser().getId().equals(senderId);

        int viewType = VIEW_TYPE_TEXT_MESSAGE;
        boolean found = false;
        for (ContentTypeConfig config : contentTypes) {
            if (config.checker != null && config.checker.hasContentFor(message, config.type)) {
                viewType = config.type;
                found = true;
                break;
            }
        }
        if (!found && message instanceof MessageContentType.Image
                && ((MessageContentType.Image) message).getImageUrl() != null) {
            viewType = VIEW_TYPE_IMAGE_MESSAGE;
        }
        return outgoing ? -viewType : viewType;
    }

    /**
     * A new holder for viewType, its layout inflated into parent's layout params. Message holders
     * get imageLoader.
     */
    public RecyclerView.ViewHolder getHolder(LayoutInflater inflater, ViewGroup parent, int viewType,
                                             ImageLoader imageLoader) {
        if (viewType == VIEW_TYPE_DATE_HEADER) {
            if (dateHeaderLayout == 0) {
                throw new IllegalStateException("No date header layout set");
            }
            return new DefaultDateHeaderViewHolder(inflater.inflate(dateHeaderLayout, parent, false));
        }
        HolderConfig config = getConfig(viewType);
        if (config == null) {
            throw new IllegalStateException("No holder set for view type " + viewType);
        }
        View view = inflater.inflate(config.layout, parent, false);
        RecyclerView.ViewHolder holder = newHolder(config.holderClass, view);
        if (holder instanceof BaseMessageViewHolder) {
            ((BaseMessageViewHolder) holder).imageLoader = imageLoader;
        }
        return holder;
    }

    /**
     * Fills holder from item: a message, or the Date of a header shown through dateHeadersFormatter
     * (or as "d MMMM yyyy" without one).
     */
    @SuppressWarnings("unchecked")
    public void bind(RecyclerView.ViewHolder holder, Object item, DateFormatter.Formatter dateHeadersFormatter) {
        if (holder instanceof DefaultDateHeaderViewHolder) {
            ((DefaultDateHeaderViewHolder) holder).dateHeadersFormatter = dateHeadersFormatter;
        }
        if (holder instanceof BehiveViewHolder) {
            ((BehiveViewHolder<Object>) holder).onBind(item);
        }
    }

    private HolderConfig getConfig(int viewType) {
        boolean outgoing = viewType < 0;
        int type = Math.abs(viewType);
        if (type == VIEW_TYPE_TEXT_MESSAGE) {
            return outgoing ? outcomingTextConfig : incomingTextConfig;
        }
        if (type == VIEW_TYPE_IMAGE_MESSAGE) {
            return outgoing ? outcomingImageConfig : incomingImageConfig;
        }
        for (ContentTypeConfig config : contentTypes) {
            if (config.type == viewType) {
                return config.incoming;
            }
            if (config.type == -viewType) {
                return config.outcoming;
            }
        }
        return null;
    }

    private RecyclerView.ViewHolder newHolder(Class<? extends RecyclerView.ViewHolder> holderClass, View view) {
        try {
            Constructor<? extends RecyclerView.ViewHolder> constructor;
            try {
                constructor = holderClass.getDeclaredConstructor(View.class, User.class);
                constructor.setAccessible(true);
                return constructor.newInstance(view, currentUser);
            } catch (NoSuchMethodException e) {
                constructor = holderClass.getDeclaredConstructor(View.class);
                constructor.setAccessible(true);
                return constructor.newInstance(view);
            }
        } catch (InvocationTargetException e) {
            throw new IllegalStateException("Can't create " + holderClass.getName(), e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Can't create " + holderClass.getName()
                    + ": it needs a (View, User) or (View) constructor", e);
        }
    }

    private static class HolderConfig {
        final Class<? extends BaseMessageViewHolder> holderClass;
        @LayoutRes
        final int layout;

        HolderConfig(Class<? extends BaseMessageViewHolder> holderClass, @LayoutRes int layout) {
            this.holderClass = holderClass;
            this.layout = layout;
        }
    }

    private static class ContentTypeConfig {
        final byte type;
        final HolderConfig incoming;
        final HolderConfig outcoming;
        final ContentChecker checker;

        ContentTypeConfig(byte type, HolderConfig incoming, HolderConfig outcoming, ContentChecker checker) {
            this.type = type;
            this.incoming = incoming;
            this.outcoming = outcoming;
            this.checker = checker;
        }
    }

    /**
     * Base of every message row. getImageLoader() is the list's image loader, set when the holder
     * is made.
     */
    public abstract static class BaseMessageViewHolder<MESSAGE extends IMessage> extends BehiveViewHolder<MESSAGE> {

        private ImageLoader imageLoader;

        public BaseMessageViewHolder(View itemView) {
            super(itemView);
        }

        public ImageLoader getImageLoader() {
            return imageLoader;
        }
    }

    /**
     * A text row: bubble, messageText, messageTime and the like and comment views where the layout
     * has them. Binding sets the text, the time and the two counters.
     */
    public abstract static class TextMessageViewHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE> {

        protected User currentUser;
        protected View bubble;
        protected TextView text;
        protected TextView time;
        protected ImageView imvLike;
        protected ImageView imvComment;
        protected TextView tvLikeCount;
        protected TextView tvCommentCount;
        protected View likeContainer;
        protected View commentcontainer;
        protected View likeNumberContainer;
        protected View commentNumberContainer;

        public TextMessageViewHolder(View itemView) {
            super(itemView);
            bubble = itemView.findViewById(R.id.bubble);
            text = itemView.findViewById(R.id.messageText);
            time = itemView.findViewById(R.id.messageTime);
            imvLike = itemView.findViewById(R.id.imv_like);
            imvComment = itemView.findViewById(R.id.imv_comment);
            tvLikeCount = itemView.findViewById(R.id.tv_like_count);
            tvCommentCount = itemView.findViewById(R.id.tv_comment_count);
            likeContainer = itemView.findViewById(R.id.like_container);
            commentcontainer = itemView.findViewById(R.id.comment_container);
            likeNumberContainer = itemView.findViewById(R.id.like_number_container);
            commentNumberContainer = itemView.findViewById(R.id.comment_number_container);
        }

        @Override
        public void onBind(MESSAGE message) {
            bindTextAndTime(text, time, message);
            bindCounter(message, true, imvLike, tvLikeCount, likeNumberContainer, currentUser);
            bindCounter(message, false, imvComment, tvCommentCount, commentNumberContainer, currentUser);
        }
    }

    /**
     * A text row from another user, with the avatar view messageUserAvatar where the layout has
     * one; avatars are left to the subclasses.
     */
    public static class IncomingTextMessageViewHolder<MESSAGE extends IMessage> extends TextMessageViewHolder<MESSAGE> {

        protected ImageView userAvatar;

        public IncomingTextMessageViewHolder(View itemView) {
            super(itemView);
            userAvatar = itemView.findViewById(R.id.messageUserAvatar);
        }

        public IncomingTextMessageViewHolder(View itemView, User currentUser) {
            this(itemView);
            this.currentUser = currentUser;
        }
    }

    /**
     * A text row of the current user.
     */
    public static class OutcomingTextMessageViewHolder<MESSAGE extends IMessage> extends TextMessageViewHolder<MESSAGE> {

        public OutcomingTextMessageViewHolder(View itemView) {
            super(itemView);
        }

        public OutcomingTextMessageViewHolder(View itemView, User currentUser) {
            this(itemView);
            this.currentUser = currentUser;
        }
    }

    /**
     * A photo row: the photo is loaded into image through the image loader, and messageTime shows
     * the time.
     */
    public abstract static class ImageMessageViewHolder<MESSAGE extends MessageContentType.Image>
            extends BaseMessageViewHolder<MESSAGE> {

        protected User currentUser;
        protected ImageView image;
        protected TextView time;

        public ImageMessageViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            time = itemView.findViewById(R.id.messageTime);
        }

        @Override
        public void onBind(MESSAGE message) {
            bindImageAndTime(image, time, getImageLoader(), message);
        }
    }

    /**
     * A photo row from another user.
     */
    public static class IncomingImageMessageViewHolder<MESSAGE extends MessageContentType.Image>
            extends ImageMessageViewHolder<MESSAGE> {

        public IncomingImageMessageViewHolder(View itemView) {
            super(itemView);
        }

        public IncomingImageMessageViewHolder(View itemView, User currentUser) {
            this(itemView);
            this.currentUser = currentUser;
        }
    }

    /**
     * A photo row of the current user, bound as the incoming one.
     */
    public static class OutcomingImageMessageViewHolder<MESSAGE extends MessageContentType.Image>
            extends ImageMessageViewHolder<MESSAGE> {

        public OutcomingImageMessageViewHolder(View itemView) {
            super(itemView);
        }

        public OutcomingImageMessageViewHolder(View itemView, User currentUser) {
            this(itemView);
            this.currentUser = currentUser;
        }
    }

    /**
     * The date between two days of messages, in the TextView messageText.
     */
    public static class DefaultDateHeaderViewHolder extends BehiveViewHolder<Date> {

        protected TextView text;
        DateFormatter.Formatter dateHeadersFormatter;

        public DefaultDateHeaderViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.messageText);
        }

        @Override
        public void onBind(Date date) {
            if (text == null) {
                return;
            }
            String formatted = dateHeadersFormatter != null ? dateHeadersFormatter.format(date) : null;
            text.setText(formatted != null ? formatted
                    : DateFormatter.format(date, DateFormatter.Template.STRING_DAY_MONTH_YEAR));
        }
    }

    private static void bindTextAndTime(TextView text, TextView time, IMessage message) {
        if (text != null) {
            text.setText(message.getText());
        }
        if (time != null) {
            time.setText(DateFormatter.format(message.getCreatedAt(), DateFormatter.Template.TIME));
        }
    }

    /**
     * A row's like (likes true) or comment counter, as the photo rows show theirs: 1 to 99 as
     * the number, 100 or more as "99+", none hides the counter; the filled icon marks that the
     * current user is among them. Rows without the views, or messages without counts, are left
     * as they are.
     */
    private static void bindCounter(IMessage message, boolean likes, ImageView icon, TextView count,
                                    View numberContainer, User currentUser) {
        if (!(message instanceof Message) || count == null) {
            return;
        }
        List<String> ids = likes ? ((Message) message).getLikerIds() : ((Message) message).getCommenterIds();
        int size = ids == null ? 0 : ids.size();
        boolean mine = size > 0 && currentUser != null && ids.contains(currentUser.getUserId());
        count.setText(size == 0 ? "" : size < 100 ? String.valueOf(size) : "99+");
        if (numberContainer != null) {
            numberContainer.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
        }
        if (icon != null) {
            icon.setImageResource(likes ? (mine ? R.drawable.ic_liked : R.drawable.ic_like)
                    : (mine ? R.drawable.ic_commented : R.drawable.ic_comment));
        }
    }

    private static void bindImageAndTime(ImageView image, TextView time, ImageLoader imageLoader,
                                         MessageContentType.Image message) {
        if (image != null && imageLoader != null) {
            imageLoader.loadImage(image, message.getImageUrl());
        }
        if (time != null) {
            time.setText(DateFormatter.format(message.getCreatedAt(), DateFormatter.Template.TIME));
        }
    }
}
