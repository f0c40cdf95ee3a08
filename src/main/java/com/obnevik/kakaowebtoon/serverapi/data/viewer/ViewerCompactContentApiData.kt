package com.obnevik.kakaowebtoon.serverapi.data.viewer

import com.obnevik.kakaowebtoon.serverapi.data.common.Content

/**
 * The compact content that the viewer shows above an episode (decorator/v2/decorator/compact-contents/{contentId}) is the
 * common Content shape.
 */
typealias ViewerCompactContentApiData = Content
