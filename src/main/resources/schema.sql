CREATE DATABASE IF NOT EXISTS enrollee_generator;
CREATE USER IF NOT EXISTS 'generator'@'localhost' IDENTIFIED BY 'generator';
GRANT ALL PRIVILEGES ON enrollee_generator.* TO 'generator'@'localhost';

USE enrollee_generator;

-- Ids restart at 1 on every run, so no column is unique.
CREATE TABLE IF NOT EXISTS enrollee (
    enrollee_id BIGINT NOT NULL,
    email VARCHAR(64) NOT NULL,
    username VARCHAR(32) NOT NULL,
    password VARCHAR(64) NOT NULL,
    phone VARCHAR(16) NOT NULL,
    passport_id BIGINT NOT NULL,
    country_domen CHAR(2) NOT NULL,
    speciality_id BIGINT NOT NULL,
    surname VARCHAR(32) NOT NULL,
    name VARCHAR(32) NOT NULL,
    secondname VARCHAR(32) NOT NULL,
    russian_lang INT NOT NULL,
    belorussian_lang INT NOT NULL,
    physics INT NOT NULL,
    math INT NOT NULL,
    chemistry INT NOT NULL,
    biology INT NOT NULL,
    foreign_lang INT NOT NULL,
    history_of_belarus INT NOT NULL,
    social_studies INT NOT NULL,
    geography INT NOT NULL,
    history INT NOT NULL,
    certificate INT NOT NULL,
    date DATE NOT NULL
);
