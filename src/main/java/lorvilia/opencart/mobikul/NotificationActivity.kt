package lorvilia.opencart.mobikul

/** The notification tab of the home screen. */
class NotificationActivity : PlainFragment(R.string.tab_notification)
