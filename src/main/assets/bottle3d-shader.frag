#ifdef GL_ES
precision mediump float;
#endif
// Lit with a normal map: GdxBottle sets every uniform below (ShaderProgram is pedantic,
// so each one is used). uLight = (kd, ks, shininess); uSize = (left, top, width, height).
varying vec4 v_color;
varying vec2 v_texCoords;
uniform sampler2D u_texture;
uniform sampler2D uLuminosity;
uniform sampler2D uNormal;
uniform float uAlpha;
uniform vec3 uLight;
uniform vec3 uLightPos;
uniform vec3 uViewerPos;
uniform vec4 uSize;

void main() {
    vec4 base = texture2D(u_texture, v_texCoords);
    vec3 n = normalize(texture2D(uNormal, v_texCoords).xyz * 2.0 - 1.0);
    vec3 p = vec3(uSize.xy + v_texCoords * uSize.zw, 0.0);
    vec3 l = normalize(uLightPos - p);
    vec3 h = normalize(l + normalize(uViewerPos - p));
    float diffuse = uLight.x * max(dot(n, l), 0.0);
    float specular = uLight.y * pow(max(dot(n, h), 0.0), uLight.z) * texture2D(uLuminosity, v_texCoords).r;
    gl_FragColor = vec4(base.rgb * (0.5 + diffuse) + specular, base.a * uAlpha) * v_color;
}
