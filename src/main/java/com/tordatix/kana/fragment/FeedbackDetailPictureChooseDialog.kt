package com.tordatix.kana.fragment

/**
 * The feedback picture chooser for a reply: one picture at a time.
 */
class FeedbackDetailPictureChooseDialog : FeedbackPictureChooseDialog() {
    override val maxSelectNum = 1
}
