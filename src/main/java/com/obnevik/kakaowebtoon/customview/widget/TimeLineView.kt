package com.obnevik.kakaowebtoon.customview.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import com.obnevik.kakaowebtoon.customview.R

/**
 * [TimeLineView]
 * Simple 연재 안내창 만들기위한 custom view
 *
 */
class TimeLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0)
    : View(context, attrs, defStyleAttr) {
    enum class TimeLineActiveStatus {
        ACTIVE,
        DISABLE
    }

    enum class TimeLinePosition {
        START,      // 제일 위
        MIDDLE,     // 중간
        LAST,       // 제일 아래
        ONE         // 단 한개일때
    }

    // 선의 활성화 상태, 비활성화 상태 (선의 위치)
    private var activeStatus = TimeLineActiveStatus.ACTIVE
    // 선의 위치
    private var position = TimeLinePosition.START
    // 가운데 선의 x 축 좌표
    private var mLineCenterX = 0f
    // maker 의 x 축 중심 좌표
    private var mMarkerCenterX = 0f
    // 선의 y 축 상단 패딩
    private var mTopPadding = 10f
    // 선의 색상
    private var mLineColor = Color.parseColor("#FFD9D9D9")
    // 라인의 두꼐
    private var mLineStrokeWidth = 10f
    // Marker 의 라인 두께
    private var mMarkerEdgeLineWidth = 10f
    // un seen marker 색
    private var unSeenMarkerColor = Color.parseColor("#FFFF3042")
    // 활성 Marker 색
    private var mActiveMarkerColor = Color.WHITE
    // 비활성 Marker 색
    private var mDisableMarkerColor = Color.WHITE
    // 활성 마커 라인 색
    private var mActiveMarkerEdgeLineColor = Color.BLACK
    // 비활성화 마커 라인 색
    private var mDisableMarkerEdgeLineColor = Color.parseColor("#FFD9D9D9")
    // 현재 들어간 상태의 활성 마커 라인 색
    private var mActiveUsingMarkerEdgeLineColor = Color.parseColor("#FFFF3042")

    // 사용중(들어간)
    private var isUsing = false

    // 열람 상태
    private var isViewed = false

    // Paint 객체
    private val mPaint = Paint()

    init {
        mPaint.isAntiAlias = true

        // attribute 로딩
        val a = context.obtainStyledAttributes(attrs, R.styleable.TimeLineViewAttr)
        // These XML defaults always replace the field initializers, e.g. top padding becomes 0
        // when the attribute is absent.
        mTopPadding = a.getDimension(R.styleable.TimeLineViewAttr_tlv_top_padding, 0f)
        mLineColor = a.getColor(R.styleable.TimeLineViewAttr_tlv_line_color, Color.parseColor("#FFD9D9D9"))
        mLineStrokeWidth = a.getDimension(R.styleable.TimeLineViewAttr_tlv_line_width, 3f)
        mMarkerEdgeLineWidth = a.getDimension(R.styleable.TimeLineViewAttr_tlv_marker_edge_line_width, 6f)
        unSeenMarkerColor = a.getColor(R.styleable.TimeLineViewAttr_tlv_un_seen_marker_color, Color.parseColor("#FFFF3042"))
        mActiveMarkerColor = a.getColor(R.styleable.TimeLineViewAttr_tlv_active_marker_color, Color.WHITE)
        mDisableMarkerColor = a.getColor(R.styleable.TimeLineViewAttr_tlv_disable_marker_color, Color.WHITE)
        mActiveMarkerEdgeLineColor = a.getColor(R.styleable.TimeLineViewAttr_tlv_active_marker_edge_line_color, Color.BLACK)
        mDisableMarkerEdgeLineColor = a.getColor(R.styleable.TimeLineViewAttr_tlv_disable_marker_edge_line_color, Color.parseColor("#FFD9D9D9"))
        mActiveUsingMarkerEdgeLineColor = a.getColor(R.styleable.TimeLineViewAttr_tlv_active_using_marker_edge_line_color, Color.parseColor("#FFFF3042"))

        // The TypedArray must not be read after recycle().
        a.recycle()
    }

    // 마커 반지름
    private var radius = 10f

    // 실제 그리기 영역
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Calculate
        // 중심 좌표
        mLineCenterX = measuredWidth.toFloat() / 2
        mMarkerCenterX = measuredWidth.toFloat() / 2

        // draw style
        val style = Paint.Style.STROKE
        // mPaint is shared with the marker draws, which leave their own style and colour on it.
        // Reset all three so the line always uses the line colour and width.
        mPaint.apply {
            // 기본설정
            this.style = style
            this.color = mLineColor
            this.strokeWidth = mLineStrokeWidth
        }

        // 선 시작점과 끝점 설정(상 중 하)
        var sX: Float
        var sY: Float = 0f
        var eX: Float
        var eY: Float

        when (position) {
            TimeLinePosition.MIDDLE -> {
                sX = mLineCenterX
                sY = 0f
                eX = mLineCenterX
                eY = measuredHeight.toFloat()
            }
            TimeLinePosition.START -> {
                sX = mLineCenterX
                // START runs from the marker's top (mTopPadding) down to the bottom. LAST mirrors
                // this from the top down to mTopPadding.
                sY = mTopPadding
                eX = mLineCenterX
                eY = measuredHeight.toFloat()
            }
            TimeLinePosition.LAST -> {
                sX = mLineCenterX
                sY = 0f
                eX = mLineCenterX
                eY = mTopPadding
            }
            TimeLinePosition.ONE -> {
                // A zero-length line at the origin, so a lone item shows only its marker.
                sX = 0f
                sY = 0f
                eX = 0f
                eY = 0f
            }
        }
        // 선그리기
        canvas.drawLine(sX, sY, eX, eY, mPaint)

        when (activeStatus) {
            TimeLineActiveStatus.ACTIVE -> {
               if (isViewed.not()) {
                   // 미열람 상태
                   // 반지름 설정
                   radius = mMarkerCenterX
                   // Radius equals half the width, so the unseen dot fills the view's full width.
                   draw(Paint.Style.FILL, unSeenMarkerColor, canvas)
               } else {
                   // 반지름 설정
                   radius = mMarkerCenterX - (mMarkerEdgeLineWidth / 2)
                   // 사용중
                   val color = if (isUsing) mActiveUsingMarkerEdgeLineColor else mActiveMarkerEdgeLineColor
                   draw(Paint.Style.FILL, mActiveMarkerColor, canvas, centerX = mMarkerCenterX)
                   // The stroke is drawn after the fill so the edge ring sits on top of it.
                   draw(Paint.Style.STROKE, color, canvas, mMarkerEdgeLineWidth)
               }
            }
            TimeLineActiveStatus.DISABLE -> {
                // Inset by half the edge stroke so the ring's outer edge lands on the view's side.
                // With width 40 and edge 6, the centre is 20, the radius 17 and the outer edge at
                // 20.
                radius = mMarkerCenterX - (mMarkerEdgeLineWidth / 2)
                draw(Paint.Style.FILL, mDisableMarkerColor, canvas, centerX = mMarkerCenterX)
                draw(Paint.Style.STROKE, mDisableMarkerEdgeLineColor, canvas, mMarkerEdgeLineWidth)
            }
        }
    }

    /**
     * 실제 그리기 과정
     * 원의 중심은 (centerX, mTopPadding + centerX)
     */
    private fun draw(
        style: Paint.Style,
        color: Int,
        canvas: Canvas,
        strokeWidth: Float? = null,
        centerX: Float = mMarkerCenterX
    ) {
        mPaint.style = style
        mPaint.color = color
        // Width changes only when one is passed. FILL calls keep the previous width, which a fill
        // does not use.
        strokeWidth?.let { mPaint.strokeWidth = it }
        canvas.drawCircle(centerX, mTopPadding + centerX, radius, mPaint)
    }

    /**
     * 설정된 상황에따라 Marker 의 위치를 설정
     */
    fun setStatus(
        totalCount: Int,
        position: Int,
        startPosition: Int,
        activeStatus: TimeLineActiveStatus,
        isViewed: Boolean = false,
        isUsing: Boolean = false
    ) {
        // Indices before startPosition are ignored, and the early return also skips invalidate(),
        // so the view keeps its last state.
        if (position < startPosition) return
        else {
            this.isViewed = isViewed
            this.isUsing = isUsing
            val newPosition = when {
                // ONE needs the start index to also be the last index, totalCount - 1 ==
                // position. For example, startPosition 1, totalCount 2, position 1 gives 2 - 1 ==
                // 1.
                position == startPosition && (totalCount - 1) == position -> TimeLinePosition.ONE
                position == startPosition -> TimeLinePosition.START
                // Example: startPosition 1 and totalCount 5 make position 4 LAST, because 5 == 4 +
                // 1.
                totalCount == position + 1 -> TimeLinePosition.LAST
                else -> TimeLinePosition.MIDDLE
            }
            this.position = newPosition
            this.activeStatus = activeStatus
        }
        invalidate()
    }

    /**
     * Sets the position directly without index arithmetic; isViewed and isUsing keep their
     * previous values.
     */
    fun setStatus(activeStatus: TimeLineActiveStatus, position: TimeLinePosition) {
        this.activeStatus = activeStatus
        this.position = position
        invalidate()
    }
}
