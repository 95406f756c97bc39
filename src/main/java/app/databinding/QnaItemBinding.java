/*
 * Binds an Inquiry card item and an InquiryBody summary into a card layout. The inquiry's content
 * fills one title, the answer body fills the other, and the first attachment of the question and
 * of the answer each feed an image. Setters mark dirty bits; executeBindings recomputes only the
 * views whose inputs changed. Each attachment card is made visible only when its list is
 * non-empty, and firstLayout receives whether the answer is missing.
 */
package app.databinding;

import app.binding.VisibilityBindingAdapter;
import app.binding.EnabledBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model.Attachment;
import app.model.Inquiry;
import app.model.InquiryBody;
import app.model.InquiryContents;
import app.ui.loading.ImageLoaderKt;
import com.google.android.material.card.MaterialCardView;
import com.valrevo.staypia.R;

import java.util.List;

public final class QnaItemBinding extends CardListBinding {

  /**
   * Index 8 lets mapBindings find this label by id; it is not passed on to the superclass.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * 0x1 marks the card item, 0x2 the summary and 0x4 a full pass; 0x8 to 0x40 are only set on the
   * local copy inside executeBindings.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.tv_answer_label, 8);
  }

  public QnaItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private QnaItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The nine-entry array from mapBindings puts the root ConstraintLayout at index 0; index 8 is
    // found but not stored.
    super(bindingComponent, root,
        (ConstraintLayout) bindings[4],
        (ConstraintLayout) bindings[0],
        (MaterialCardView) bindings[6],
        (MaterialCardView) bindings[1],
        (AppCompatImageView) bindings[7],
        (AppCompatImageView) bindings[2],
        (AppCompatTextView) bindings[5],
        (AppCompatTextView) bindings[3]);
    this.firstLayout.setTag(null);
    this.secondLayout.setTag(null);
    this.firstCard.setTag(null);
    this.secondCard.setTag(null);
    this.firstIcon.setTag(null);
    this.secondIcon.setTag(null);
    this.firstTitle.setTag(null);
    this.secondTitle.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void setSummaryItem(InquiryBody SummaryItem) {
      this.mSummaryItem = SummaryItem;
      synchronized(this) {
            // Bit 0x2 falls in mask 0x6, so a new summary rebinds the answer text, both cards and
            // both icons but not secondTitle.
            mDirtyFlags |= 0x2L;
        }
      notifyPropertyChanged(25);
      requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0L;
    }
    Inquiry cardItem = mCardItem;
    InquiryBody summaryItem = mSummaryItem;
    // The content is read only when bit 0x1 or 0x4 is set; otherwise it stays null and secondTitle
    // is left alone.
    String cardItemContent = (dirtyFlags & 0x5L) != 0L && cardItem != null ? cardItem.getContent() : null;
    long summaryDirtyFlags = dirtyFlags & 0x6L;
    List<Attachment> questionAttachments;
    String answerBody;
    List<Attachment> answerAttachments;
    boolean answerMissing;
    boolean hasAnswerAttachments;
    boolean hasQuestionAttachments;
    // Summary-derived values are recomputed on bit 0x2 or 0x4; a null summary yields a null
    // question and answer, so both cards are hidden.
    if (summaryDirtyFlags != 0L) {
        InquiryContents question;
        InquiryContents answer;
        if (summaryItem != null) {
            question = summaryItem.getQuestion();
            answer = summaryItem.getAnswer();
        } else {
            answer = null;
            question = null;
        }
        if (question != null) {
            questionAttachments = question.getAttachments();
        } else {
            questionAttachments = null;
        }
        if (answer != null) {
            answerBody = answer.getBody();
            answerAttachments = answer.getAttachments();
        } else {
            answerAttachments = null;
            answerBody = null;
        }
        // Starts true and is cleared when the answer has no attachments; a null answer or a null
        // list counts as zero, giving false.
        hasAnswerAttachments = true;
        answerMissing = answer == null;
        int questionAttachmentCount = questionAttachments != null ? questionAttachments.size() : 0;
        int answerAttachmentCount = answerAttachments != null ? answerAttachments.size() : 0;
        hasQuestionAttachments = questionAttachmentCount > 0;
        if (answerAttachmentCount <= 0) {
            hasAnswerAttachments = false;
        }
        // Sets bit 0x40 or 0x20 from the question list and 0x10 or 0x8 from the answer list; only
        // 0x40 and 0x10 are tested afterwards.
        if (summaryDirtyFlags != 0L) {
            if (hasQuestionAttachments) {
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }
        }
        if ((dirtyFlags & 0x6L) != 0L) {
            if (hasAnswerAttachments) {
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x8L;
            }
        }
    } else {
        answerMissing = false;
        answerAttachments = null;
        questionAttachments = null;
        hasAnswerAttachments = false;
        answerBody = null;
        hasQuestionAttachments = false;
    }
    // the first attachment is only read when the list is known to be non-empty
    String questionImageUrl;
    if ((dirtyFlags & 0x40L) != 0L) {
        Attachment firstAttachment = questionAttachments != null ? questionAttachments.get(0) : null;
        questionImageUrl = firstAttachment != null ? firstAttachment.getContentUrl() : null;
    } else {
        questionImageUrl = null;
    }
    String answerImageUrl;
    if ((dirtyFlags & 0x10L) != 0L) {
        Attachment firstAttachment = answerAttachments != null ? answerAttachments.get(0) : null;
        answerImageUrl = firstAttachment != null ? firstAttachment.getContentUrl() : null;
    } else {
        answerImageUrl = null;
    }
    // An image URL is kept only when the summary was dirty and its list is non-empty, so an item
    // without attachments passes null to the loader.
    long bindDirtyFlags = dirtyFlags & 0x6L;
    if (bindDirtyFlags != 0L) {
        if (!hasAnswerAttachments) {
            answerImageUrl = null;
        }
        if (!hasQuestionAttachments) {
            questionImageUrl = null;
        }
    } else {
        answerImageUrl = null;
        questionImageUrl = null;
    }
    // Example: a summary with no answer and one question attachment gives firstLayout true,
    // firstCard hidden, secondCard shown, secondIcon loading that attachment's URL, and a null
    // firstTitle.
    if (bindDirtyFlags != 0L) {
        EnabledBindingAdapter.setEnabled(this.firstLayout, answerMissing);
        VisibilityBindingAdapter.setVisible(this.firstCard, hasAnswerAttachments);
        VisibilityBindingAdapter.setVisible(this.secondCard, hasQuestionAttachments);
        ImageLoaderKt.loadWithScaleType(this.firstIcon, answerImageUrl, null, null);
        ImageLoaderKt.loadWithScaleType(this.secondIcon, questionImageUrl, null, null);
        TextViewBindingAdapter.setText(this.firstTitle, answerBody);
    }
    if ((dirtyFlags & 0x5L) != 0L) {
        TextViewBindingAdapter.setText(this.secondTitle, cardItemContent);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
          if (mDirtyFlags != 0L) {
              return true;
          }
          return false;
      }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
          // Bit 0x4 falls in both 0x5 and 0x6, so a full pass rebinds every view.
          mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
      // Id 24 routes to setCardItem and id 25 to setSummaryItem; any other id returns false.
      if (24 == variableId) {
            setCardItem((Inquiry) variable);
      } else {
            if (25 != variableId) {
                return false;
            }
            setSummaryItem((InquiryBody) variable);
      }
      return true;
  }

  @Override
  public final void setCardItem(Inquiry CardItem) {
      this.mCardItem = CardItem;
      synchronized(this) {
            // Bit 0x1 falls only in mask 0x5, so a new card item updates just secondTitle.
            mDirtyFlags |= 0x1L;
        }
      notifyPropertyChanged(24);
      requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is registered for observation, so no field change is ever handled.
    return false;
  }
}
