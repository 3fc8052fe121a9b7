-- Asset gf-fi.db of GfDatabaseFi (Room version 2).
-- category_fi / msgs_fi: the tables AppDaoFi reads (entities CategoryModelFi, MessageModelFi).
CREATE TABLE `category_fi` (`cat_id` INTEGER NOT NULL, `catname` TEXT NOT NULL, `catname_en` TEXT NOT NULL, PRIMARY KEY(`cat_id`));
CREATE TABLE `msgs_fi` (`msg_id` INTEGER NOT NULL, `msg` TEXT NOT NULL, `favorite` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, PRIMARY KEY(`msg_id`));
-- MIGRATION_1_2_Fi reads and copyDatabase updates `messages(msg_id, favorite)`: a view over msgs_fi
-- whose updates go to msgs_fi. Room does not validate views it does not declare.
CREATE VIEW `messages` AS SELECT `msg_id`, `msg`, `favorite`, `category_id` AS `cat_id` FROM `msgs_fi`;
CREATE TRIGGER `messages_update` INSTEAD OF UPDATE ON `messages` BEGIN
  UPDATE `msgs_fi` SET `favorite` = NEW.`favorite` WHERE `msg_id` = OLD.`msg_id`;
END;
INSERT INTO category_fi VALUES(1, 'Rakkausviestit', 'Love Messages');
INSERT INTO category_fi VALUES(2, 'Hyvää huomenta', 'Good Morning Messages');
INSERT INTO category_fi VALUES(3, 'Ikävä sinua', 'Miss You Messages');
INSERT INTO msgs_fi VALUES(1, 'Rakastan sinua enemmän kuin sanat voivat kertoa.', 0, 1);
INSERT INTO msgs_fi VALUES(2, 'Olet koko maailmani.', 0, 1);
INSERT INTO msgs_fi VALUES(3, 'Jokainen hetki kanssasi on lahja.', 0, 1);
INSERT INTO msgs_fi VALUES(4, 'Sydämeni kuuluu sinulle ikuisesti.', 0, 1);
INSERT INTO msgs_fi VALUES(5, 'Hyvää huomenta, rakas! Ihanaa päivää.', 0, 2);
INSERT INTO msgs_fi VALUES(6, 'Herää, auringonsäde. Ajattelen sinua.', 0, 2);
INSERT INTO msgs_fi VALUES(7, 'Minulla on niin ikävä sinua.', 0, 3);
INSERT INTO msgs_fi VALUES(8, 'Jokainen päivä ilman sinua tuntuu pitkältä.', 0, 3);
PRAGMA user_version = 2;
