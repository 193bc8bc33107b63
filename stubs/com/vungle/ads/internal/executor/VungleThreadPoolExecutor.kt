// Stand-in for the Vungle ads SDK's executor type (the stand-in SDK runs no background work).
package com.vungle.ads.internal.executor

class VungleThreadPoolExecutor
