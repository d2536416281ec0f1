package listener

/** The About Us page's document links. */
interface AboutUsClickListener {
    fun openUserAgreement()
    fun openPrivacyPolicy()
}
