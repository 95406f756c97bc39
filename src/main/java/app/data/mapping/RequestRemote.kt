package app.data.mapping

/**
 * The inquiry (customer request) repository as the screens receive it; app.media.ImageUploadSource is
 * the implementation over InquiryApi, which the inquiry screens reach through a cast.
 */
interface RequestRemote
