/*
 * Draws a zooming, radially blurred tunnel of stacked, scaled copies of a texture with a
 * procedural starfield on top, by handing an OpenGL ES shader pair to a GLImageFilter subclass.
 * The class only overrides the two shader getters to return constant GLSL sources held in the
 * companion object. The fragment source reads samplers texOrigin, texBlend and texSecond, a vec3
 * uniform delta holding time, fade and blur, and a vec2 uniform showArea giving the visible
 * horizontal range of texture coordinates.
 */
package com.obnevik.kakaowebtoon.customview.widget.gl

/**
 * Declared open, so a subclass can override either getter to replace one shader and keep the
 * other.
 */
open class ComplexRadialBlurFilter: GLImageFilter() {
    /**
     * Returns a compile-time constant, so every instance yields the same vertex source.
     */
    override fun getVertexShader(): String {
        return VERTEX_SHADER
    }

    /**
     * The fragment source relies on these uniforms: only the fractional part of delta.x drives the
     * zoom, and the full delta.x drives the star drift. A fade of exactly 0 reads texOrigin,
     * exactly 1 reads texSecond, and values in between mix the two per layer. Fade is ignored once
     * blur is nonzero.
     */
    override fun getFragmentShader(): String {
        // Each layer is blurred by taking 21 samples from p toward the centre, spread over up to
        // half that distance times progress. Samples are weighted by percent minus percent squared
        // and normalised by the weight sum, with a per-pixel random start offset of up to 0.5 to
        // hide sampling bands. If progress is 0, every sample lands on p.
        return FRAGMENT_SHADER
    }

    companion object {

        /**
         * a_position is passed through without any matrix, so vertices must already be in clip
         * space; the texture coordinate is only interpolated for the fragment stage.
         */
        const val VERTEX_SHADER = """
                        attribute vec4 a_position;
                        attribute vec2 a_texCoord;
                        varying vec2 v_texCoord;
                        
                        void main()
                        {
                           gl_Position = a_position;
                           v_texCoord = a_texCoord;
                        }
                """

        /**
         * Pixels whose x coordinate lies outside showArea are painted opaque black. With blur at
         * 0, t steps 0.5, 1.0 … 3.0, giving six layers of scale 3.5 down to 1.0, each enlarged by
         * 0.5 times one minus frac(time). Each layer remaps uv about the centre as
         * 0.5+(uv-0.5)*scale, so uv 0.75 at scale 2 samples 1.0. Layers are mixed at alpha 0.5,
         * except the scale-1.0 layer, whose alpha falls with time. With blur at 1, all scales
         * become 1 and progress 0, leaving plain texSecond and no stars, since the stars weigh 0.2
         * times one minus blur.
         */
        const val FRAGMENT_SHADER = """
                precision mediump float;
                uniform sampler2D texOrigin;
                uniform sampler2D texBlend;
                uniform sampler2D texSecond;
                varying vec2 v_texCoord;
                uniform vec3 delta;
                uniform vec2 showArea;
                
                const float gSpeed = 1.0;
                const int StarQuality = 40;
                const float PI = 3.14159265359;
                
                vec4 Noise( in ivec2 x )
                {
                    vec4 noise0 = texture2D(texBlend, (vec2(x)+0.5)/256.0, -100.0);
                    return noise0;
                }

                vec2 GetUV(vec2 BaseUV)
                {
                    vec2 uv = (BaseUV.xy) * 2.0 - 1.0;

                    return uv;
                }

                vec3 GenStarfield(vec2 BaseUV, in int quality, in float offset)
                {
                    vec3 r = vec3(GetUV(BaseUV), 1.0);
                    
                    float opac = sin(gSpeed);
                    float mspeed = 2.;
                    
                    float d = 0.2 * (1.0 * offset); // warp speed
                    float s2 = mspeed;
                    float s = s2 + 0.1; // add a small offset
                    
                    d += d*0.96;
                    
                    vec3 accum = vec3(0,0,0);
                    vec3 spp = r/max(abs(r.x),abs(r.y));
                    vec3 p = 2.0 * spp + 0.5;
                    
                    for (int i = 0; i < quality; i++)
                    {
                        float z = Noise(ivec2(p.xy)).x;
                        z = fract(z-d);
                        float d2 = 50.0*z-p.z;
                        float w = pow(max(0.0, 1.0-8.0*length(fract(p.xy)-0.5)), 2.0);
                        vec3 c = max(vec3(0),vec3(1.0-abs(d2+s2*0.5)/s, 1.0-abs(d2)/s, 1.0-abs(d2-s2*0.5)/s));

                        accum += 0.5*(1.0-z)*c*w;
                        p += spp;
                    }
                    
                    return pow(accum, vec3(1.0/2.2))*opac;
                }
                
                float random(in vec3 scale, in float seed) {
                    return fract(sin(dot(gl_FragCoord.xyz + seed, scale)) * 43758.5453 + seed);
                }
                
                vec4 radialBlur(in vec2 p, in float progress, in sampler2D tex) {
                    vec2 center = vec2(0.5,0.5);

                    float str = 0.5 * progress;
                
                    vec3 color = vec3(0.0);
                    float total = 0.0;
                    vec2 toCenter = center - p;
                
                    /* randomize the lookup values to hide the fixed number of samples */
                    float offset = random(vec3(12.9898, 78.233, 151.7182), 0.0)*0.5;
                
                    float count = 20.0;
                    for (float t = 0.0; t <= count; t++) {
                        float percent = (t + offset) / count;
                        float weight = 1.0 * (percent - percent * percent);
                        vec2 uv = p + toCenter * percent * str;
                
                        color += texture2D(tex, uv).rgb * weight;
                        total += weight;
                    }
                
                    return vec4(color / total, 1.0);
                }
                
                vec4 scaleDown(vec2 uv, float scale, in float offset, in sampler2D tex) {
                    vec2 p = 0.5 + (uv - 0.5) * scale;
                    
                    vec4 result = radialBlur(p, offset, tex);
                    
                    return result;
                }

                void main() {
                    vec2 uv = v_texCoord;
                    
                    if (uv.x < showArea.x || uv.x > showArea.y) {
                        gl_FragColor = vec4(0.0, 0.0, 0.0, 1.0);
                        return;
                    }
    
                    float time = delta.x;
                    float fade = delta.y;
                    float blur = delta.z; // 0 -> 1
    
                    float offset = fract(time);
                    float reverse = 1.0 - offset;
                    
                    float blurOffset = 1.0 - blur;
                
                    float alpha = 0.0;
                    vec4 result = vec4(0);
                    vec4 blend = vec4(0);
                    vec4 second = vec4(0);
                    
                    float count = 4.0;
                    float countOffset = 0.5;

                    if (blur == 0.0) {
                        for (float t = countOffset; count - t >= 1.0; t += countOffset) {
                            float scale = count -t;
                            
                            if (fade == 1.0) {
                                blend = scaleDown(uv, scale + countOffset * reverse, blurOffset, texSecond);
                            } else {
                                blend = scaleDown(uv, scale + countOffset * reverse, blurOffset, texOrigin);
                            }
                            
                            if (fade > 0.0 && fade < 1.0) {
                                second = scaleDown(uv, scale + countOffset * reverse, blurOffset, texSecond);
                                
                                blend = mix(blend, second, fade);
                            } 
                            
                            if (scale <= 1.0) {
                                alpha = 0.5 * reverse;
                            } else {
                                alpha = 0.5;
                            }
                            
                            if (t == countOffset) {
                                result = blend;
                            } else {
                                result = mix(result, blend, alpha);
                            }
                        }
                    } else {
                        for (float t = countOffset; count - t >= 1.0; t += countOffset) {
                            float scale = count -t;
                            blend = scaleDown(uv, 1.0 + (scale - 0.5) * blurOffset, blurOffset, texSecond);
                            alpha = 0.5;
                            
                            if (t == countOffset) {
                                result = blend;
                            } else {
                                result = mix(result, blend, alpha);
                            }
                        }
                    }
                
                    vec4 stars = vec4(GenStarfield(uv, StarQuality, time), 1.0);
                    gl_FragColor = mix(result, stars, 0.20 * (1.0 - blur));
                }
                """

    }
}
