{"bgType":1,"bgColor":-16777216,"bgGradientType":1,"bgGradientStart":-16777216,"bgGradientEnd":-16777216,"bg_label":"bg_img_fix","app_version":2}
