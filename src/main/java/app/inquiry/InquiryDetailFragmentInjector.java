package app.inquiry;

/**
 * Cast target for the generated component; HiltInquiryFragment calls inject() once.
 */
public interface InquiryDetailFragmentInjector {
    void inject();
}
