// Stand-in for a Vungle ads SDK type (the download request that a loader step is handed).
package com.vungle.ads.internal.downloader

class m_2
