/*
 * Interpolates between two PathParser node arrays that can morph into each other, writing the
 * result into a node array it keeps between calls. Empty or incompatible input throws
 * IllegalArgumentException after logging both arrays. The cached array is rebuilt from the start
 * data only when it is missing or no longer morph-compatible with it.
 */
package com.obnevik.kakaowebtoon.customview.drawable;

import android.util.Log;

import androidx.core.graphics.PathParser;

public final class PathDataEvaluator {

    /**
     * Output buffer that is reused across calls and returned to the caller, so each call
     * overwrites the result of the previous one.
     */
    private PathParser.PathDataNode[] nodeArray;

    public final PathParser.PathDataNode[] evaluate(float startProgress, PathParser.PathDataNode[] startPathData, PathParser.PathDataNode[] endPathData) {

        // A null array and a zero-length array are treated alike as empty.
        boolean isEmptyStartPathData = startPathData == null || startPathData.length == 0;
        boolean isEmptyEndPathData = endPathData == null || endPathData.length == 0;

        // pathData 비어있는 경우 처리
        if (isEmptyStartPathData || isEmptyEndPathData) {
            Log.e("PathDataEvaluator", "startPathData : " + startPathData + ", endPathData : " + endPathData);
            throw new IllegalArgumentException("Can't interpolate path data is empty");
        } // Can't morph between two incompatible pathData
        else if (!PathParser.canMorph(startPathData, endPathData)) {
            Log.e("PathDataEvaluator", "startPathData : " + startPathData + ", endPathData : " + endPathData);
            throw new IllegalArgumentException("Can't interpolate between two incompatible pathData");
        }

        // Deep-copies the start data when there is no cache yet or when the path's command
        // structure has changed, so the in-place interpolation below always has matching nodes.
        if (nodeArray == null || !PathParser.canMorph(nodeArray, startPathData)) {
            nodeArray = PathParser.deepCopyNodes(startPathData);
        }

        PathParser.PathDataNode[] nodeArray = this.nodeArray;
        if (nodeArray == null) {
            return null;
        }

        int size = startPathData.length;

        for (int i = 0; i < size; i++) {
            // Each node is overwritten in place from the matching start and end nodes at the given
            // fraction; the loop length comes from the start data, which canMorph has already
            // matched with the end data.
            nodeArray[i].interpolatePathDataNode(startPathData[i], endPathData[i], startProgress);
        }

        return nodeArray;
    }
}
