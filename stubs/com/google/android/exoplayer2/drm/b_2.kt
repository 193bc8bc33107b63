// Stand-in for an ExoPlayer DRM session source: a type only.
package com.google.android.exoplayer2.drm

class b_2
