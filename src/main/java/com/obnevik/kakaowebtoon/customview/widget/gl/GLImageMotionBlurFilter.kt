/*
 * Replaces the base pass-through shaders with a vertical motion blur of the main texture, whose
 * strength comes from the x component of the delta uniform. The vertex shader only passes position
 * and texture coordinate through; all blurring happens per fragment.
 */
package com.obnevik.kakaowebtoon.customview.widget.gl

class GLImageMotionBlurFilter constructor(
    delta: Float = 0.0f
) : GLImageFilter(delta) {
    companion object {
        const val VERTEX_SHADER = "" +
                "\n" +
                "                    attribute vec4 a_position;\n" +
                "                    attribute vec2 a_texCoord;\n" +
                "                    varying vec2 v_texCoord;\n" +
                "                    \n" +
                "                    void main() {\n" +
                "                        gl_Position = a_position;\n" +
                "                        v_texCoord = a_texCoord;\n" +
                "                    }\n" +
                "                "

        /**
         * Takes 61 samples (t from -30 to 30) along y, spread over about plus or minus delta.x in
         * texture coordinates, weighted by a triangle that peaks at the centre; a per-pixel value
         * from fract in [0,1) shifts the sample positions. With delta.x = 0.03 and offset 0.5, t =
         * 0 samples v_texCoord with weight 1 and t = 30 samples y + 0.03 with weight 0. Dividing
         * by total normalizes the weights; rgb is then divided by alpha, and 0.00001 keeps a zero
         * alpha from causing a division by zero.
         */
        const val FRAGMENT_SHADER = """
                    precision mediump float;
                    uniform sampler2D texOrigin;
                    uniform sampler2D texBlend;
                    uniform sampler2D texSecond;
                    varying vec2 v_texCoord;
                    uniform vec3 delta;
                    
                    float random(vec3 scale,float seed) {
                        return fract(sin(dot(gl_FragCoord.xyz + seed, scale)) * 43758.5453+seed);
                    }
                    
                    void main() {
                        vec2 perOffset = vec2(0.0, delta.x);
                        vec4 color = vec4(0.0);
                        float total = 0.0;
                        float offset = random(vec3(12.9898,78.233,151.7182), 0.0);
                        
                        for(float t = -30.0; t <= 30.0; t++) {
                            float percent = (t + offset - 0.5) / 30.0;
                            float weight = 1.0 - abs(percent);
                            vec4 sample = texture2D(texOrigin, v_texCoord + perOffset * percent);
                            color += sample * weight;
                            total += weight;
                        }
                        
                        gl_FragColor = color / total;
                        gl_FragColor.rgb /= gl_FragColor.a + 0.00001;
                    }
                """
    }

    /**
     * Read by init when the program is built, so the blur applies from the first frame that
     * initializes this filter.
     */
    override fun getFragmentShader(): String {
        return FRAGMENT_SHADER
    }

    override fun getVertexShader(): String {
        return VERTEX_SHADER
    }
}
