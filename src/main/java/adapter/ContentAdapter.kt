package adapter

import com.dalrinex.batterymotion.model.Content

/** The catalogue lists' adapter base: common.ContentAdapter of catalogue items. */
typealias ContentAdapter<VH> = common.ContentAdapter<Content, VH>
