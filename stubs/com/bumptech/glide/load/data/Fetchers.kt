// Stand-in for Glide's data fetchers: the fetcher type (e_2), a content-URI stream fetcher
// (o_2) and an asset-path fetcher (k_2): types only.
package com.bumptech.glide.load.data

import android.content.ContentResolver
import android.content.res.AssetManager
import android.net.Uri

interface e_2

class o_2(resolver: ContentResolver, uri: Uri) : e_2

class k_2(manager: AssetManager, path: String, kind: Int)
