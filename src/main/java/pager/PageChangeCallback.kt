package pager

import androidx.viewpager2.widget.ViewPager2

/**
 * The app's page-change callbacks, by kind. Kind 2 is IntroActivity's: Next and swipes move the
 * pages and the intro is left from its second page, so a page change asks nothing more.
 */
class PageChangeCallback(target: Any, kind: Int) : ViewPager2.OnPageChangeCallback()
